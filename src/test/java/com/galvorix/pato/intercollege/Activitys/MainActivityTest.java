/*
 * Tests MainActivity under Robolectric. With the test database, the action bar shows the
 * tournament title and the menu lists the zones. With an unreachable URL or an unknown tournament,
 * only the inflated Compartir item remains. After the activity is recreated, the back stack still
 * restores the right screens, titles and lists. BaseDePrueba and Arranque launch the activity,
 * wait for the download and build the options menu.
 */
package com.galvorix.pato.intercollege.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.Fragments.FragmentInicio;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * El arranque descarga la base, muestra el torneo y ofrece sus zonas.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Joins the menu titles with a trailing ";" so the whole menu is checked in one comparison:
     * Compartir, Norte and Sur give "Compartir;Norte;Sur;".
     */
    private static String titulos(Menu menu) {
        String s = "";
        for (int i = 0; i < menu.size(); i++)
            s += menu.getItem(i).getTitle() + ";";
        return s;
    }

    @Test
    public void descargaLaBaseYOfreceLasZonasDelTorneo() throws Exception {
        MainActivity activity = BaseDePrueba.lanzar();

        assertEquals("Torneo InterCollege 2015", activity.getSupportActionBar().getTitle());
        assertTrue(BaseDePrueba.pantalla(activity) != null);
        assertEquals("Inicio", activity.getTitleTV().getText().toString());
        assertEquals("Reglamento", ((TextView) activity.findViewById(R.id.textView10)).getText().toString());
        // Compartir comes from R.menu.main. The zones follow in the order getZonasList returns
        // them, because each is added with its index as its order.
        assertEquals("Compartir;Norte;Sur;", titulos(Arranque.menu(activity)));
    }

    @Test
    public void sinDescargaQuedaElInicioSinZonas() throws Exception {
        // No server is expected to listen on port 1 of localhost, so the download fails. The test
        // expects the start screen to stay, the tournament title to be absent and only Compartir
        // in the menu.
        MainActivity activity = BaseDePrueba.lanzar("http://127.0.0.1:1/TorneoInterCollege");

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentInicio);
        assertNotEquals("Torneo InterCollege 2015", activity.getSupportActionBar().getTitle());
        assertEquals("Compartir;", titulos(Arranque.menu(activity)));
    }

    @Test
    public void unTorneoQueNoEstaNoOfreceZonasYQuedaElError() throws Exception {
        BaseDePrueba.reiniciar();
        // Tournament 99 is set before launching, so the lookup in CargarTorneo finds nothing. The
        // test expects no zones and the "Torneo no encontrado" line in the error file.
        Configuraciones.iTorneo = 99;
        Configuraciones.sURLBaseDatos = BaseDePrueba.crearBase().toURI().toString();
        // Arranque.lanzar waits up to 30 seconds for the download and then drains the main looper,
        // so CargarTorneo has run before the menu is read.
        MainActivity activity = Arranque.lanzar();

        assertEquals("Compartir;", titulos(Arranque.menu(activity)));
        assertTrue(BaseDePrueba.errores().contains("Torneo no encontrado. Datos: idTorneo99"));
    }

    private static ListView lista(MainActivity activity, int id) {
        return (ListView) BaseDePrueba.pantalla(activity).findViewById(id);
    }

    /** Al girar la pantalla el sistema vuelve a crear la actividad y sus pantallas sin argumentos. */
    @Test
    public void alVolverACrearseSigueEnLaPantallaConSuCategoriaYSuZona() throws Exception {
        BaseDePrueba.reiniciar();
        Configuraciones.sURLBaseDatos = BaseDePrueba.crearBase().toURI().toString();
        // setup runs the activity through resume. Waiting on oDescarga and idling the main looper
        // lets onPostExecute call CargarTorneo before any menu item is chosen.
        ActivityController<MainActivity> oControl = Robolectric.buildActivity(MainActivity.class).setup();
        oControl.get().oDescarga.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Opens zone Norte, then the first category in its list, then that category's first
        // option, leaving three entries on the back stack.
        BaseDePrueba.elegirMenu(oControl.get(), "Norte");
        BaseDePrueba.tocar(lista(oControl.get(), R.id.frgListListView), 0);
        BaseDePrueba.tocar(lista(oControl.get(), R.id.frgCatShowtListView), 0);

        // recreate passes saved state to onCreate, which takes the restore branch. No new download
        // starts, the title comes from the top back-stack entry, and CargarTorneo runs again,
        // which is why the zones and "Sub 16 - Fixture" are back.
        MainActivity activity = oControl.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Compartir;Norte;Sur;", titulos(Arranque.menu(activity)));
        assertEquals(6, lista(activity, R.id.ListFixture).getCount());
        assertEquals("Sub 16 - Fixture", activity.getTitleTV().getText().toString());

        // One back returns to the category's options. Tapping row 1 opens the team list with 4
        // rows, showing that the restored screen still knows its category.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        BaseDePrueba.tocar(lista(activity, R.id.frgCatShowtListView), 1);
        assertEquals(4, lista(activity, R.id.ListEquipos).getCount());
        // Two more backs pop the team list and the category screen, returning to Norte's category
        // list with its 2 rows.
        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, lista(activity, R.id.frgListListView).getCount());
    }
}
