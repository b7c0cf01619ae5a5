/*
 * Tests DatabaseDAO against the database that BaseDePrueba.lanzar makes the activity download. One
 * test walks a zone, a category, two teams, a match and a goal through insert, update and delete.
 * Another reads a player from its view and checks that saving players fails. A third covers
 * queries and deletes when no database could be downloaded.
 */
package com.galvorix.pato.intercollege.BaseDeDatos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.Clases.GolesEquipos;
import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.Clases.Zonas;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;
import com.galvorix.pato.intercollege.Utilidades.Dates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Los registros se guardan, cambian y borran con las sentencias de las Clases, y las vistas
 * los devuelven.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseDAOTest {

    /**
     * Builds a one-column filter. Under the rules in SQLClausesTest, a plain value becomes "column
     * like 'value'".
     */
    private static SQLClauses donde(String sColumna, String sValor) {
        SQLClauses oClauses = new SQLClauses();
        oClauses.add(sColumna, sValor);
        return oClauses;
    }

    @Test
    public void guardaCambiaYBorraUnPartidoConSusGoles() throws Exception {
        BaseDePrueba.lanzar();
        DatabaseDAO oDAO = DatabaseDAO.Instance();

        // The zone is saved with id 0 and then read back by name, because its real id is known
        // only from the database.
        Zonas oZona = new Zonas(0, "Oeste");
        oZona.setoTorneo(Configuraciones.Instance().oTorneo);
        assertTrue(oDAO.setZona(oZona));
        oZona = oDAO.getZona(donde("NombreZ", "Oeste"));
        oZona.setoTorneo(Configuraciones.Instance().oTorneo);
        // The apostrophe checks that quoting survives the update. The category's toString below
        // shows "Zona O'Higgins", proving the new name was stored.
        oZona.setsNombre("O'Higgins");
        assertTrue(oDAO.updateZona(oZona));

        Categorias oCategoria = new Categorias();
        oCategoria.setsNombre("Sub 12");
        oCategoria.setoZona(oZona);
        oCategoria.setiCantidadFechas(1);
        assertTrue(oDAO.setCategoria(oCategoria));
        oCategoria = oDAO.getCategoria(donde("NombreC", "Sub 12"));
        assertEquals("Sub 12 - Zona O'Higgins", oCategoria.toString());

        for (String sEquipo : new String[]{"Osos", "Lobos"}) {
            Equipos oEquipo = new Equipos(0, sEquipo);
            oEquipo.setoCategoria(oCategoria);
            assertTrue(oDAO.setEquipo(oEquipo));
        }
        // A match in week 1 on 2015-05-02 between Osos and Lobos, each read back by name so that
        // they carry their stored ids, and marked as played.
        Partidos oPartido = new Partidos();
        oPartido.setoCategoria(oCategoria);
        oPartido.setiSemana(1);
        oPartido.setoFecha(Dates.sdDias.parse("2015-05-02"));
        oPartido.setEquipos(new Equipos[]{oDAO.getEquipo(donde("NombreE", "Osos")),
                oDAO.getEquipo(donde("NombreE", "Lobos"))});
        oPartido.setJugado(true);
        assertTrue(oDAO.setPartido(oPartido));
        // Reading by category finds this match, because it is the only one in the new category.
        oPartido = oDAO.getPartido(donde("idCategorias", "" + oCategoria.getiID()));
        GolesEquipos oGol = new GolesEquipos();
        oGol.setoEquipo(oPartido.getEquipos()[0]);
        oGol.setoPartido(oPartido);
        // One goal recorded for the first team, Osos.
        assertTrue(oDAO.setGolEquipos(oGol));

        oPartido = oDAO.getPartido(donde("idCategorias", "" + oCategoria.getiID()));
        // After that goal, Osos have 1 goal and 3 points, though the test never sets points; they
        // come from the stored played match.
        assertEquals(1, oPartido.getiGoles(0));
        assertEquals(3, oDAO.getEquipo(donde("NombreE", "Osos")).getiPuntos());
        assertEquals("Osos", oDAO.getGolEquipo(donde("idPartidos", "" + oPartido.getiID())).getoEquipo().getsNombre());

        // With the match marked unplayed, Osos fall to 0 points, so only played matches count
        // toward points.
        oPartido.setJugado(false);
        assertTrue(oDAO.updatePartido(oPartido));
        assertEquals(0, oDAO.getEquipo(donde("NombreE", "Osos")).getiPuntos());

        // DelDato with the object alone deletes that match. Given a value and a column, it deletes
        // by that value instead, as with Lobos by NombreE, which leaves 1 team.
        oDAO.DelDato(oPartido, null, null);
        assertTrue(oDAO.getPartidosList(donde("idCategorias", "" + oCategoria.getiID())).isEmpty());
        oDAO.DelDato(new Equipos(), "Lobos", "NombreE");
        assertEquals(1, oDAO.getEquiposList(donde("idCategorias", "" + oCategoria.getiID())).size());
    }

    @Test
    public void losJugadoresSeLeenDeSuVistaYNoSeGuardan() throws Exception {
        BaseDePrueba.lanzar();
        // The player is looked up by an accented name. Position, goal count and team name all come
        // from the player's view.
        Jugadores oJugador = DatabaseDAO.Instance().getJugador(donde("NombreJ", "Tomás Ríos"));
        assertEquals("DEL", oJugador.getsPosicion());
        assertEquals(3, oJugador.getiCantidadGoles());
        assertEquals("Tigres", oJugador.getoEquipo().toString());

        // Saving a player returns false and leaves "Error creando Insert" for the Jugadores class
        // in the error file.
        assertFalse(DatabaseDAO.Instance().setJugador(oJugador));
        assertTrue(BaseDePrueba.errores().contains("Error creando Insert en class com.galvorix.pato.intercollege.Clases.Jugadores"));
    }

    @Test
    public void sinBaseLasConsultasVuelvenVaciasYBorrarNoFalla() throws Exception {
        // Without a downloaded database, getZonasList returns an empty list even for null clauses.
        // DelDato must not throw; the test passes if it simply returns.
        BaseDePrueba.lanzar("http://127.0.0.1:1/TorneoInterCollege");
        DatabaseDAO oDAO = DatabaseDAO.Instance();
        assertTrue(oDAO.getZonasList(null).isEmpty());
        oDAO.DelDato(new Equipos(), "Osos", "NombreE");
    }
}
