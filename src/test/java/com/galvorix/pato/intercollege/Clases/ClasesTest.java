/*
 * Checks the SQL text the model classes build and when they refuse to build it, then how Partidos
 * adds up goals per side. Each refusal goes through rechaza, which separates a refusal that also
 * appends to the error file read by BaseDePrueba.errores from one that only throws. The expected
 * strings fix exact spacing, and they show that a default Torneos writes its id as -1, so any
 * change in statement format has to be matched here.
 */
package com.galvorix.pato.intercollege.Clases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.Utilidades.Dates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Las reglas de checkAtributsState de las Clases y el conteo de goles de Partidos.
 */
@RunWith(RobolectricTestRunner.class)
public class ClasesTest {

    /** La accion es rechazada: lanza la excepcion y devuelve si quedo en el archivo de errores. */
    private static boolean rechaza(Runnable oAccion) throws Exception {
        // The error file's length is taken before the action, so only growth caused by this action
        // counts; a refusal that throws without writing returns false.
        int iAntes = BaseDePrueba.errores().length();
        try {
            // Only UnsupportedOperationException counts as a refusal; any other exception escapes
            // and fails the test.
            oAccion.run();
        } catch (UnsupportedOperationException ex) {
            return BaseDePrueba.errores().length() > iAntes;
        }
        // Reaching here means the action built its statement instead of refusing.
        fail("La accion debia rechazarse");
        return false;
    }

    @Test
    public void torneosPideNombreYUnIdParaUpdate() throws Exception {
        Torneos oTorneo = new Torneos();
        // Without a name the insert is refused and logged.
        assertTrue(rechaza(() -> oTorneo.getInsertStatement()));
        oTorneo.setsNombre("Apertura");
        assertEquals(" INSERT INTO Torneos (NombreT) VALUES ('Apertura');", oTorneo.getInsertStatement());
        // The update still needs an id, so it is refused here even though the name is set.
        assertTrue(rechaza(() -> oTorneo.getUpdateStatement()));
        oTorneo.setiID(4);
        oTorneo.setoFechaInicio(Dates.sdDias.parse("2015-04-04"));
        assertEquals(" UPDATE Torneos SET NombreT='Apertura', FechaInicio='2015-04-04'  where idTorneos=4;",
                oTorneo.getUpdateStatement());
        // DELETE is refused and logged even with a name and id 4 in place.
        assertTrue(rechaza(() -> oTorneo.checkAtributsState("DELETE")));
    }

    @Test
    public void zonasYCategoriasRechazanSinRegistrarLoQueFalta() throws Exception {
        Zonas oZona = new Zonas(2, "Sur");
        // A zone without a tournament is refused, but nothing is written to the error file, unlike
        // the Torneos cases.
        assertFalse(rechaza(() -> oZona.getInsertStatement()));
        oZona.setoTorneo(new Torneos());
        // The empty Torneos supplies -1 as idTorneos, and the insert is accepted with it.
        assertEquals(" INSERT INTO Zonas (NombreZ, idTorneos) VALUES ('Sur',-1);", oZona.getInsertStatement());
        assertTrue(rechaza(() -> oZona.checkAtributsState("DELETE")));

        Categorias oCategoria = new Categorias();
        oCategoria.setsNombre("Sub 16");
        oCategoria.setoZona(oZona);
        // With name and zone set, the insert is still refused at this point, and the refusal is
        // not logged.
        assertFalse(rechaza(() -> oCategoria.getInsertStatement()));
        oCategoria.setiCantidadFechas(3);
        // Once the number of dates is set, the update is accepted with the default id 0; setting
        // the id to -1 below makes it refuse and log.
        assertEquals(" UPDATE Categorias SET NombreC='Sub 16', idZonas=2 , CantidadFechas=3  where idCategorias=0;",
                oCategoria.getUpdateStatement());
        oCategoria.setiID(-1);
        assertTrue(rechaza(() -> oCategoria.getUpdateStatement()));

        Equipos oEquipo = new Equipos(-1, "Leones");
        // With id -1 and no category, the insert is refused without logging.
        assertFalse(rechaza(() -> oEquipo.getInsertStatement()));
        oEquipo.setoCategoria(oCategoria);
        // With a category added, the update with id -1 is refused, and this time it is logged.
        assertTrue(rechaza(() -> oEquipo.getUpdateStatement()));
    }

    @Test
    public void personasPartidosYGolesRegistranTodoRechazo() throws Exception {
        Personas oPersona = new Personas();
        oPersona.setsNombre("Laura");
        oPersona.setsEmail("laura@intercollege.example");
        oPersona.setoTorneo(new Torneos());
        // Name, email and tournament are set but the password is not, so the insert is refused and
        // logged; after the password is set, the same object yields the insert below.
        assertTrue(rechaza(() -> oPersona.getInsertStatement()));
        oPersona.setsPassword("clave");
        assertEquals(" INSERT INTO Usuarios (NombreU, Password, Email, idTorneos) VALUES "
                + "('Laura','clave','laura@intercollege.example',-1);", oPersona.getInsertStatement());
        assertTrue(rechaza(() -> oPersona.getUpdateStatement()));

        Partidos oPartido = new Partidos();
        // A Partidos built with no arguments is refused and logged.
        assertTrue(rechaza(() -> oPartido.getInsertStatement()));
        GolesEquipos oGol = new GolesEquipos();
        oGol.setoEquipo(new Equipos(1, "Leones"));
        oGol.setoPartido(new Partidos(7));
        // The ids come from the team (1) and the match (7), in that column order.
        assertEquals(" INSERT INTO GolesEquipos (idEquipos, idPartidos) VALUES (1,7);", oGol.getInsertStatement());
        assertTrue(rechaza(() -> oGol.getUpdateStatement()));
    }

    @Test
    public void losGolesSeCuentanPorEquipo() {
        Partidos oPartido = new Partidos(1);
        // With no teams set, the count for index 0 is 0 rather than an error.
        assertEquals(0, oPartido.getiGoles(0));

        Equipos oLeones = new Equipos(1, "Leones");
        Equipos oTigres = new Equipos(2, "Tigres");
        oPartido.setEquipos(new Equipos[]{oLeones, oTigres});
        // addGol(index, amount, remove) adds 2 to index 0; the two-argument form below adds one to
        // index 1.
        oPartido.addGol(0, 2, false);
        oPartido.addGol(1, false);
        assertEquals(2, oPartido.getiGoles(0));
        assertEquals(1, oPartido.getiGoles(1));
        // With true the amount is subtracted, so 2 − 1 leaves 1 for index 0.
        oPartido.addGol(0, 1, true);
        assertEquals(1, oPartido.getiGoles(0));

        // Un gol de un jugador sin equipo cuenta para el equipo con el indice de su id.
        Goles oGol = new Goles();
        oGol.setoJugador(new Jugadores(1, "DEL"));
        oPartido.addGol(oGol);
        Goles oGolLeones = new Goles();
        Jugadores oJugador = new Jugadores("Tomás");
        oJugador.setoEquipo(oLeones);
        oGolLeones.setoJugador(oJugador);
        oPartido.addGol(oGolLeones);
        // Trace: the teamless player has id 1, so index 1 goes from 1 to 2; the player on Leones
        // adds to index 0, taking it from 1 to 2.
        assertEquals(2, oPartido.getiGoles(0));
        assertEquals(2, oPartido.getiGoles(1));

        // Emptying the team-goal list and setting the player-goal list to null brings index 1 to
        // 0, so the count depends only on these two lists, and a null list counts as empty.
        oPartido.setListGolesEquipos(new ArrayList<GolesEquipos>());
        oPartido.setListGoles(null);
        assertEquals(0, oPartido.getiGoles(1));
    }
}
