package com.galvorix.pato.intercollege.Activitys;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.concurrent.TimeUnit;

/**
 * Arranque de la app en Robolectric (el host Android de este proyecto), como lo lanza iniciar.sh:
 * descarga la base de la URL -Durl=..., espera la descarga e imprime lo que muestra la pantalla,
 * y despues de cada paso de -Dcamino=... (separados por ";") lo que muestra la pantalla nueva y
 * lo que abre o comparte.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    private static ActivityController<MainActivity> oControl;

    /**
     * Lanza MainActivity y espera a que termine la descarga de la base de datos.
     */
    public static MainActivity lanzar() throws Exception {
        oControl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = oControl.get();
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
        for (String sPaso : System.getProperty("camino", "").split(";")) {
            if (sPaso.isEmpty())
                continue;
            // "girar": el sistema vuelve a crear la actividad, como al girar la pantalla.
            if (sPaso.equals("girar"))
                activity = oControl.recreate().get();
            else
                tocar(activity, sPaso);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + sPaso);
            ActionBar oBarra = activity.getSupportActionBar();
            System.out.println(oBarra.getNavigationMode() == ActionBar.NAVIGATION_MODE_LIST
                    ? "Semanas: " + oBarra.getNavigationItemCount() : "Titulo: " + oBarra.getTitle());
            imprimirTextos(activity.findViewById(android.R.id.content));
            Intent oIntent = shadowOf(activity).getNextStartedActivity();
            if (oIntent != null)
                imprimirIntent(activity, oIntent);
        }
    }

    /**
     * Lo que abre o comparte la app; de una imagen compartida, cuantos bytes lee la app que la
     * recibe por el link.
     */
    private static void imprimirIntent(MainActivity activity, Intent oIntent) throws Exception {
        if (Intent.ACTION_CHOOSER.equals(oIntent.getAction()))
            oIntent = oIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri oLink = oIntent.getParcelableExtra(Intent.EXTRA_STREAM);
        System.out.println("Abre: " + oIntent.getAction() + " " + (oIntent.getData() != null ? oIntent.getData()
                : oLink != null ? oLink + " (" + activity.getContentResolver().openInputStream(oLink).readAllBytes().length
                + " bytes)" : oIntent.getStringExtra(Intent.EXTRA_TEXT)));
    }

    /**
     * Un paso del camino: "atras" vuelve, un item del menu de opciones se elige y si no se toca la
     * fila de la lista de la pantalla que muestra ese texto, o el texto mismo (los del inicio).
     */
    private static void tocar(MainActivity activity, String sPaso) {
        if (sPaso.equals("atras")) {
            activity.onBackPressed();
            return;
        }
        Menu menu = menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(sPaso)) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                return;
            }
        }
        ListView lista = buscarLista(activity.findViewById(R.id.content_frame));
        for (int i = 0; lista != null && i < lista.getCount(); i++) {
            View fila = lista.getAdapter().getView(i, null, lista);
            if (buscarTexto(fila, sPaso) != null) {
                lista.performItemClick(fila, i, lista.getAdapter().getItemId(i));
                return;
            }
        }
        View texto = buscarTexto(activity.findViewById(R.id.content_frame), sPaso);
        if (texto != null && texto.performClick())
            return;
        throw new AssertionError("No esta en la pantalla: " + sPaso);
    }

    private static ListView buscarLista(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView lista = buscarLista(((ViewGroup) view).getChildAt(i));
            if (lista != null)
                return lista;
        }
        return null;
    }

    private static View buscarTexto(View view, String sTexto) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString().equals(sTexto) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View texto = buscarTexto(((ViewGroup) view).getChildAt(i), sTexto);
            if (texto != null)
                return texto;
        }
        return null;
    }

    private static void imprimirTextos(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("Pantalla: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
