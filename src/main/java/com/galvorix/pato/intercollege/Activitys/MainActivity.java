package com.galvorix.pato.intercollege.Activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.BaseDeDatos.DBFiles;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.DescargarDB;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Zonas;
import com.galvorix.pato.intercollege.Fragments.FragmentInicio;
import com.galvorix.pato.intercollege.Fragments.FragmentMenuCategorias;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import java.util.ArrayList;

/**
 * Pantalla principal: descarga la base de datos del torneo, muestra el inicio y ofrece las zonas
 * del torneo en el menu de opciones.
 */
public class MainActivity extends SherlockFragmentActivity {

    private static final int GRUPO_ZONAS = 1;

    private TextView txtTitulo;
    private ArrayList<Zonas> lZonas = new ArrayList<>();
    DescargarDB oDescarga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtTitulo = (TextView) findViewById(R.id.txtTitulo);
        DBFiles.getInstance(this);

        // Al volver a crearse (al girar) el sistema ya repone las pantallas que estaban y la base
        // ya esta descargada; el titulo es el nombre de la entrada de arriba de la pila, que las
        // pantallas leen al armarse (en el inicio lo pone FragmentInicio).
        if (savedInstanceState != null) {
            FragmentManager frgManager = getSupportFragmentManager();
            int iCantidad = frgManager.getBackStackEntryCount();
            if (iCantidad > 0)
                setTitleTV(frgManager.getBackStackEntryAt(iCantidad - 1).getName());
            CargarTorneo();
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new FragmentInicio(), "Inicio")
                .commit();

        oDescarga = new DescargarDB(this, "Descargar") {
            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                CargarTorneo();
            }
        };
        oDescarga.execute();
    }

    /**
     * Al terminar la descarga muestra el titulo del torneo configurado y carga sus zonas. Si el
     * torneo no esta en la base, el error ya quedo en el archivo de errores y no se ofrecen zonas.
     */
    private void CargarTorneo() {
        if (!DatabaseDAO.Instance().check())
            return;
        try {
            Configuraciones oConfiguraciones = Configuraciones.Instance();
            getSupportActionBar().setTitle(oConfiguraciones.sTitulo);
            SQLClauses oClauses = new SQLClauses();
            oClauses.add("idTorneos", "" + oConfiguraciones.oTorneo.getiID());
            lZonas = DatabaseDAO.Instance().getZonasList(oClauses);
            supportInvalidateOptionsMenu();
        } catch (UnsupportedOperationException ex) {
            // Torneo no encontrado: el inicio queda sin zonas.
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        for (int i = 0; i < lZonas.size(); i++) {
            menu.add(GRUPO_ZONAS, i, i, lZonas.get(i).getsNombre());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getGroupId() != GRUPO_ZONAS)
            return super.onOptionsItemSelected(item);

        Zonas oZona = lZonas.get(item.getItemId());
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new FragmentMenuCategorias(oZona), oZona.getsNombre())
                .addToBackStack(oZona.getsNombre())
                .commit();
        return true;
    }

    /**
     * Antes de volver pone el titulo con el que se abrio la pantalla que queda arriba (el nombre
     * de su entrada en la pila); con una sola entrada el inicio pone el suyo. La lista de semanas
     * solo la pone FragmentPartidos.
     */
    @Override
    public void onBackPressed() {
        FragmentManager frgManager = getSupportFragmentManager();
        int iCantidad = frgManager.getBackStackEntryCount();
        if (iCantidad > 1)
            setTitleTV(frgManager.getBackStackEntryAt(iCantidad - 2).getName());
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        super.onBackPressed();
    }

    public TextView getTitleTV() {
        return txtTitulo;
    }

    public void setTitleTV(String sTitulo) {
        txtTitulo.setText(sTitulo);
    }
}
