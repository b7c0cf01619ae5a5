package com.galvorix.pato.intercollege.Activitys;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.concurrent.TimeUnit;

/**
 * Arranque de la app en Robolectric (el host Android de este proyecto), como lo lanza iniciar.sh:
 * descarga la base de la URL -Durl=..., espera la descarga e imprime lo que muestra la pantalla.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    /**
     * Lanza MainActivity y espera a que termine la descarga de la base de datos.
     */
    public static MainActivity lanzar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.oDescarga.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * El menu de opciones que arma la actividad (ActionBarSherlock lo pide a la ventana; aqui se
     * le pasa uno de Robolectric).
     */
    public static Menu menu(MainActivity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    @Test
    public void arrancar() throws Exception {
        Configuraciones.sURLBaseDatos = System.getProperty("url", Configuraciones.sURLBaseDatos);
        MainActivity activity = lanzar();
        System.out.println("Titulo: " + activity.getSupportActionBar().getTitle());
        imprimirTextos(activity.findViewById(android.R.id.content));
        Menu menu = menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }

    private static void imprimirTextos(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Pantalla: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
