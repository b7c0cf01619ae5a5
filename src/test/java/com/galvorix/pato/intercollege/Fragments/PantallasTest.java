/*
 * Walks the menus of MainActivity over the sample database and checks what each screen shows: a
 * zone's categories, a category's five options, the fixture, matches by week, standings, teams
 * with their ideal line-up, and best players. Most tests start from a fresh launch through abrir,
 * which picks a zone from the options menu and then taps a category row and an option row, each
 * tap idling the main looper. Rows are built through the adapter with fila and their texts
 * concatenated, so one assertEquals covers a whole row. Lists are looked up again after each
 * navigation because each step replaces the fragment in content_frame.
 */
package com.galvorix.pato.intercollege.Fragments;

import static com.galvorix.pato.intercollege.BaseDePrueba.fila;
import static com.galvorix.pato.intercollege.BaseDePrueba.pantalla;
import static com.galvorix.pato.intercollege.BaseDePrueba.tocar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.BaseDeDatos.DBFiles;
import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Zona, categoria, opcion y equipo, tocados desde MainActivity con la base de ejemplo.
 */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    /**
     * Reassigned by each test through lanzar or abrir; the helpers below read whichever activity
     * was launched last.
     */
    private MainActivity activity;

    private static String texto(View vista, int id) {
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private ListView lista(int id) {
        // Searches only the fragment currently in content_frame, so it has to be called after the
        // navigation that shows that list.
        return (ListView) pantalla(activity).findViewById(id);
    }

    /** Lanza la app y toca la zona, la categoria y la opcion. */
    private void abrir(String sZona, int iCategoria, int iOpcion) throws Exception {
        // The option index follows the order asserted in the first test: 0 Fixture, 1 Posicion, 2
        // Equipos, 3 Mejores Jugadores, 4 Partidos.
        activity = BaseDePrueba.lanzar();
        BaseDePrueba.elegirMenu(activity, sZona);
        tocar(lista(R.id.frgListListView), iCategoria);
        tocar(lista(R.id.frgCatShowtListView), iOpcion);
    }

    private String partido(View fila, String sPrefijo) {
        String s = "";
        // Ids are found by name, prefix plus field, so one helper reads both fixture rows
        // (itmFixturetxt) and week rows (itmPartidotxt); each value is followed by a pipe, giving
        // for example Leones|2|Vs|1|Tigres|2015-04-04|.
        for (String sCampo : new String[]{"E1", "G1", "Separacion", "G2", "E2", "Fecha"}) {
            int id = activity.getResources().getIdentifier(sPrefijo + sCampo, "id", activity.getPackageName());
            s += texto(fila, id) + "|";
        }
        return s;
    }

    private String jugador(int idPuesto) {
        View puesto = pantalla(activity).findViewById(idPuesto);
        // The position label, a space, then the name; an empty slot therefore reads as the label
        // followed by a space.
        return texto(puesto, R.id.itmJugtxtPos) + " " + texto(puesto, R.id.itmJugtxtNom);
    }

    private int forma(int idPuesto) {
        View imagen = pantalla(activity).findViewById(idPuesto).findViewById(R.id.itmJugImg);
        // Returns 0 when the image has no background, otherwise the drawable resource it was
        // created from, which is compared with the R.drawable shapes.
        return imagen.getBackground() == null ? 0 : shadowOf(imagen.getBackground()).getCreatedFromResId();
    }

    @Test
    public void unaZonaMuestraSusCategoriasYUnaCategoriaSusOpciones() throws Exception {
        activity = BaseDePrueba.lanzar();
        BaseDePrueba.elegirMenu(activity, "Norte");
        assertEquals("Norte", activity.getTitleTV().getText().toString());
        ListView categorias = lista(R.id.frgListListView);
        // Norte has two categories in the sample data, listed Sub 16 and then Sub 18.
        assertEquals(2, categorias.getCount());
        assertEquals("Sub 18", ((TextView) fila(categorias, 1)).getText().toString());

        tocar(categorias, 0);
        assertEquals("Sub 16", activity.getTitleTV().getText().toString());
        ListView opciones = lista(R.id.frgCatShowtListView);
        String s = "";
        for (int i = 0; i < opciones.getCount(); i++)
            s += ((TextView) fila(opciones, i)).getText() + ";";
        // This order fixes the option indexes that abrir receives in the other tests.
        assertEquals("Fixture;Posicion;Equipos;Mejores Jugadores;Partidos;", s);
    }

    @Test
    public void elFixtureMuestraTodosLosPartidosConGoles() throws Exception {
        abrir("Norte", 0, 0);
        assertEquals("Sub 16 - Fixture", activity.getTitleTV().getText().toString());
        ListView partidos = lista(R.id.ListFixture);
        // All six Sub 16 matches from every week appear, each with a score, including 0 to 0.
        assertEquals(6, partidos.getCount());
        assertEquals("Leones|2|Vs|1|Tigres|2015-04-04|", partido(fila(partidos, 0), "itmFixturetxt"));
        assertEquals("Tigres|0|Vs|0|Pumas|2015-04-18|", partido(fila(partidos, 5), "itmFixturetxt"));
    }

    @Test
    public void losPartidosSeVenPorSemana() throws Exception {
        abrir("Norte", 0, 4);
        // Option 4 switches the action bar to list navigation with one item per week, three here.
        assertEquals(3, activity.getSupportActionBar().getNavigationItemCount());
        ListView partidos = lista(R.id.ListFixture);
        assertEquals(2, partidos.getCount());
        // Week rows put " - " between the scores and add the time to the date.
        assertEquals("Leones|2| - |1|Tigres|2015-04-04 10:00|", partido(fila(partidos, 0), "itmPartidotxt"));

        // Choosing the third week refills the same ListView object, so the earlier reference sees
        // the new rows; these matches show "-" in place of goals.
        activity.getSupportActionBar().setSelectedNavigationItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, partidos.getCount());
        assertEquals("Leones|-|Vs|-|Halcones|2015-04-18 10:00|", partido(fila(partidos, 0), "itmPartidotxt"));
    }

    @Test
    public void volverDevuelveElTituloDeLaCategoriaYQuitaLasSemanas() throws Exception {
        abrir("Norte", 0, 0);
        // Back from the fixture returns to the options list, so the next tap hits the option at
        // index 1.
        activity.onBackPressed();
        tocar(lista(R.id.frgCatShowtListView), 1);
        assertEquals("Sub 16 - Posiciones", activity.getTitleTV().getText().toString());

        activity.onBackPressed();
        // Back after Partidos must restore the category title and also leave list navigation,
        // otherwise the week selector would stay on screen.
        tocar(lista(R.id.frgCatShowtListView), 4);
        activity.onBackPressed();
        assertEquals("Sub 16", activity.getTitleTV().getText().toString());
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, activity.getSupportActionBar().getNavigationMode());
    }

    @Test
    public void lasPosicionesVanPorPuntosYUnEquipoAbreElEquipoIdeal() throws Exception {
        abrir("Norte", 0, 1);
        ListView posiciones = lista(R.id.ListEquipos);
        String s = "";
        for (int i = 0; i < posiciones.getCount(); i++) {
            View fila = fila(posiciones, i);
            // Each row joins position, name, a space, the goals column and the points column.
            s += texto(fila, R.id.itmPosiciontxtPos) + texto(fila, R.id.itmPosiciontxtNombre) + " "
                    + texto(fila, R.id.itmPosiciontxtGoles) + texto(fila, R.id.itmPosiciontxtPts) + ";";
        }
        // Rows are ordered by points, from 4 down to 1, and the goals column can be negative, as
        // -3 shows.
        assertEquals("1°Leones 1 4;2°Tigres 2 3;3°Pumas 0 2;4°Halcones -3 1;", s);

        // Tapping a standings row opens that team's line-up, titled with the category and the
        // team.
        tocar(posiciones, 1);
        assertEquals("Sub 16 - Tigres", activity.getTitleTV().getText().toString());
        assertEquals("DEL Tomás Ríos", jugador(R.id.frgEquDel));
    }

    @Test
    public void unEquipoAbreElEquipoIdealDeSuCategoria() throws Exception {
        abrir("Norte", 0, 2);
        ListView equipos = lista(R.id.frgEquiposList);
        assertEquals(4, equipos.getCount());
        assertEquals("Pumas", texto(fila(equipos, 2), R.id.itmEquipotxtNombre));

        tocar(equipos, 2);
        assertEquals("Sub 16 - Pumas", activity.getTitleTV().getText().toString());
        // Each slot shows a position label and a player, and the slot image's background marks the
        // role with the arq, def, med or del shape.
        assertEquals("ARQ Pedro Arce", jugador(R.id.frgEquArq));
        assertEquals("DEFD Luis Ortiz", jugador(R.id.frgEquDefDer));
        assertEquals("MEDC Diego Sosa", jugador(R.id.frgEquMedCen));
        assertEquals(R.drawable.shape_arq, forma(R.id.frgEquArq));
        assertEquals(R.drawable.shape_def, forma(R.id.frgEquDefIzq));
        assertEquals(R.drawable.shape_med, forma(R.id.frgEquMedCen));
        assertEquals(R.drawable.shape_del, forma(R.id.frgEquDel));
    }

    @Test
    public void sinMedioCentroSeQuitaSuPuestoYSinJugadoresQuedanLosSiete() throws Exception {
        abrir("Sur", 0, 2);
        tocar(lista(R.id.frgEquiposList), 0);
        // For this team the centre midfield slot is removed from the layout, so findViewById
        // returns null, while the right midfield slot keeps its player.
        assertNull(pantalla(activity).findViewById(R.id.frgEquMedCen));
        assertEquals("MEDD Elías Toro", jugador(R.id.frgEquMedDer));

        // Team 0 of Norte's second category has no players, yet all seven slots remain, each with
        // an empty name.
        abrir("Norte", 1, 2);
        tocar(lista(R.id.frgEquiposList), 0);
        for (int id : new int[]{R.id.frgEquArq, R.id.frgEquDefIzq, R.id.frgEquDefDer, R.id.frgEquMedIzq,
                R.id.frgEquMedCen, R.id.frgEquMedDer, R.id.frgEquDel})
            assertEquals("", texto(pantalla(activity).findViewById(id), R.id.itmJugtxtNom));
        // An empty slot still shows its label followed by a space.
        assertEquals("MEDC ", jugador(R.id.frgEquMedCen));
    }

    @Test
    public void unPuestoDesconocidoPisaAlJugadorAnterior() throws Exception {
        abrir("Norte", 1, 2);
        // Writes straight into the database file that the app downloaded at launch, after abrir
        // and before the team is opened, so the team screen reads these rows.
        SQLiteDatabase oBase = SQLiteDatabase.openDatabase(DBFiles.getInstance(null).getsDB_CompletePath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Two players for idEquipos 5: first an ARQ, then one whose position LIB has no slot of
        // its own.
        oBase.execSQL("INSERT INTO Jugadores (NombreJ, Posicion, idEquipos) VALUES (?, ?, ?), (?, ?, ?)",
                new Object[]{"Ulises Paz", "ARQ", 5, "Víctor Sol", "LIB", 5});
        oBase.close();

        tocar(lista(R.id.frgEquiposList), 0);
        // The LIB player ends up in the goalkeeper slot, replacing the ARQ written before it, and
        // that slot loses its shape background.
        assertEquals("LIB Víctor Sol", jugador(R.id.frgEquArq));
        assertEquals(0, forma(R.id.frgEquArq));
        // The centre midfield slot is removed here as well.
        assertNull(pantalla(activity).findViewById(R.id.frgEquMedCen));
    }

    @Test
    public void losMejoresJugadoresMuestranPuestoNombreYEquipo() throws Exception {
        abrir("Norte", 0, 3);
        assertEquals("Sub 16 - Mejores Jugadores", activity.getTitleTV().getText().toString());
        ListView jugadores = lista(R.id.ListJugadores);
        // Seven best players; the last row joins position, name and team.
        assertEquals(7, jugadores.getCount());
        View fila = fila(jugadores, 6);
        assertEquals("DEL Tomás Ríos Tigres", texto(fila, R.id.itmJugadortxtPosicion) + " "
                + texto(fila, R.id.itmJugadortxtNombre) + " " + texto(fila, R.id.itmJugadortxtEquipo));
    }
}
