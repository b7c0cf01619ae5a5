package com.galvorix.pato.intercollege;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.galvorix.pato.intercollege.Activitys.Arranque;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.BaseDeDatos.DBFiles;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;

/**
 * Ayudas de las pruebas: la base de ejemplo, el arranque de la app y la navegacion.
 */
public final class BaseDePrueba {

    private static File oBase;

    private BaseDePrueba() {
    }

    /** Arma la base del torneo con el esquema y los datos de ejemplo, como iniciar.sh. */
    public static File crearBase() throws Exception {
        if (oBase == null) {
            oBase = File.createTempFile("TorneoInterCollege", ".db");
            oBase.delete();
            for (String sArchivo : new String[]{"src/main/sql/intercollege.sql", "stubs/datos.sql"}) {
                Process p = new ProcessBuilder("sqlite3", oBase.getPath())
                        .redirectInput(new File(sArchivo)).redirectErrorStream(true).start();
                if (p.waitFor() != 0)
                    throw new IllegalStateException(new String(p.getInputStream().readAllBytes()));
            }
        }
        return oBase;
    }

    /** Robolectric no recarga las clases entre pruebas: se olvidan las instancias unicas. */
    public static void reiniciar() throws Exception {
        Connection conn = (Connection) campo(DatabaseDAO.class, "conn").get(DatabaseDAO.Instance());
        if (conn != null)
            conn.close();
        campo(DatabaseDAO.class, "oDatos").set(null, null);
        campo(DBFiles.class, "ourInstance").set(null, null);
        campo(Configuraciones.class, "oConfiguraciones").set(null, null);
        Configuraciones.iTorneo = 1;
    }

    /** Lanza la app, que descarga la base de ejemplo. */
    public static MainActivity lanzar() throws Exception {
        return lanzar(crearBase().toURI().toString());
    }

    public static MainActivity lanzar(String sURL) throws Exception {
        reiniciar();
        Configuraciones.sURLBaseDatos = sURL;
        return Arranque.lanzar();
    }

    /** Elige del menu de opciones el item con ese titulo. */
    public static void elegirMenu(MainActivity activity, String sTitulo) {
        android.view.Menu menu = Arranque.menu(activity);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getTitle().toString().equals(sTitulo)) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No esta en el menu: " + sTitulo);
    }

    /** La fila de la lista tal como la arma su adaptador. */
    public static View fila(ListView lista, int iPosicion) {
        return lista.getAdapter().getView(iPosicion, null, lista);
    }

    /** Toca la fila de la lista. */
    public static void tocar(ListView lista, int iPosicion) {
        lista.performItemClick(fila(lista, iPosicion), iPosicion, lista.getAdapter().getItemId(iPosicion));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** La vista del fragmento que muestra content_frame. */
    public static View pantalla(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /** El archivo de errores, o "" si no hay. */
    public static String errores() throws Exception {
        File oArchivo = new File(Environment.getExternalStorageDirectory(), Configuraciones.sError);
        return oArchivo.exists() ? new String(Files.readAllBytes(oArchivo.toPath()), "UTF-8") : "";
    }

    private static Field campo(Class<?> clase, String sNombre) throws Exception {
        Field f = clase.getDeclaredField(sNombre);
        f.setAccessible(true);
        return f;
    }
}
