package com.galvorix.pato.intercollege.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.Fragments.FragmentInicio;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: el arranque descarga la base, muestra el torneo y ofrece sus zonas.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
        assertEquals("Compartir;Norte;Sur;", titulos(Arranque.menu(activity)));
    }

    @Test
    public void sinDescargaQuedaElInicioSinZonas() throws Exception {
        MainActivity activity = BaseDePrueba.lanzar("http://127.0.0.1:1/TorneoInterCollege");

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentInicio);
        assertNotEquals("Torneo InterCollege 2015", activity.getSupportActionBar().getTitle());
        assertEquals("Compartir;", titulos(Arranque.menu(activity)));
    }

    @Test
    public void unTorneoQueNoEstaNoOfreceZonasYQuedaElError() throws Exception {
        BaseDePrueba.reiniciar();
        Configuraciones.iTorneo = 99;
        Configuraciones.sURLBaseDatos = BaseDePrueba.crearBase().toURI().toString();
        MainActivity activity = Arranque.lanzar();

        assertEquals("Compartir;", titulos(Arranque.menu(activity)));
        assertTrue(BaseDePrueba.errores().contains("Torneo no encontrado. Datos: idTorneo99"));
    }
}
