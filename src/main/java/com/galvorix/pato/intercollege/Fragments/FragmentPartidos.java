/*
 * Shows the matches of one category for a week chosen in the action bar. onCreateView reads the
 * category from the fragment arguments, and Iniciar then starts an empty match list, builds the
 * week navigation and binds the list adapter. Picking a week sets iSemana, queries the database by
 * category id and week, and hands the new list to the adapter. The share menu item captures the
 * screen, saves it to a file on external storage and offers it through a send chooser.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListPartidosAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentPartidos extends SherlockFragment implements NumberPicker.OnValueChangeListener {
    //region Variables

    Categorias oCategoria;
    /**
     * One-based week number. Only the navigation listener sets it, and BuscarPartidos sends it as
     * the "Semana" clause value.
     */
    int iSemana;

    //endregion

    //region Vistas

    ListView listViewPartidos;
    ListPartidosAdapter listPartidosAdapter;

    //endregion

    //region Listas

    ArrayList<Partidos> lPartidos;

    //endregion

    private String sCategoria;

    /**
     * The framework recreates fragments through the no-argument constructor, so oCategoria also
     * goes in the arguments, where onCreateView reads it.
     */
    @SuppressLint("ValidFragment")
    public FragmentPartidos(Categorias oCategoria) {
        this.oCategoria = oCategoria;
        Bundle args = new Bundle();
        args.putSerializable("oCategoria", oCategoria);
        setArguments(args);
    }

    public FragmentPartidos() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrites the field set by the constructor. The arguments must therefore hold
        // "oCategoria" however the fragment was created.
        oCategoria = (Categorias) getArguments().getSerializable("oCategoria");
        View view = inflater.inflate(R.layout.fragment_fixture, container, false);
        //Para que me muestra en el menu de opciones.
        setHasOptionsMenu(true);

        Iniciar(view);

        return view;
    }

    private void Iniciar(View view) {
        String info = null;
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            info = ((MainActivity) activity).getTitleTV().getText().toString();
        }
        sCategoria = info.split(" - ")[0];

        // Starts empty so the adapter has a list to show before any week is picked.
        lPartidos = new ArrayList<Partidos>();
        ListNavigation();

        listViewPartidos = view.findViewById(R.id.ListFixture);
        // BuscarPartidos later assigns a new list to lPartidos, and the adapter keeps this first
        // object. New results therefore reach the screen only through updateList.
        listPartidosAdapter = new ListPartidosAdapter(getActivity(), lPartidos);
        listViewPartidos.setAdapter(listPartidosAdapter);
    }

    //region Buscar Partidos

    private void BuscarPartidos() {
        // Filters matches by category id and week, both passed as strings. The result replaces
        // lPartidos, and the caller must push it to the adapter.
        SQLClauses oClause = new SQLClauses();

        oClause.add("idCategorias", "" + oCategoria.getiID());
        oClause.add("Semana", "" + iSemana);
        lPartidos = DatabaseDAO.Instance().getPartidosList(oClause);
    }

    //endregion

    //region Opciones

    //Muestra en el menu de opciones.
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    //Selecciona cual boton del menu de opciones.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent intent = new Intent();
                Bitmap photo = Picture.takeScreenShot(getActivity());
                // The path is fixed, so every share reuses the same file. EliminarArchivo is
                // called on it before savePic writes the new capture.
                String sDestino = Environment.getExternalStorageDirectory() + "/" + "PhotoTake123";
                FileUtils.EliminarArchivo(sDestino, "");

                Picture.savePic(photo, sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The image is attached as a Uri built by ProveedorArchivos rather than as a plain
                // path.
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        // The superclass is called for every item, including share after it has been handled.
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //region ListNavigation

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
    }

    /**
     * Labels for the week navigation, one entry per date of the category.
     */
    String[] sSemanas;

    private void ListNavigation() {
        // The week selector is built only when the category has a zona. Otherwise iSemana is never
        // set, BuscarPartidos never runs and the list stays empty.
        if (oCategoria.getoZona() != null) {
            sSemanas = new String[oCategoria.getiCantidadFechas()];
            for (int i = 0; i < sSemanas.length; i++) {
                // Labels are one-based with no space. With getiCantidadFechas() = 3 they are
                // "Semana1", "Semana2" and "Semana3".
                sSemanas[i] = "Semana" + (i+1);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getSherlockActivity().getBaseContext(),
                    R.layout.sherlock_spinner_item,
                    sSemanas);
            adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            // List mode is what makes the action bar show the week adapter as a dropdown.
            getSherlockActivity().getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            ActionBar.OnNavigationListener navigationListener = new ActionBar.OnNavigationListener() {

                @Override
                public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                    // Position 0 maps to week 1, so the query matches the label the user sees.
                    iSemana = itemPosition + 1;
                    BuscarPartidos();
                    listPartidosAdapter.updateList(lPartidos);
                    return false;
                }
            };
            getSherlockActivity().getSupportActionBar().setListNavigationCallbacks(adapter, navigationListener);
        }
    }

    //endregion

}
