/*
 * Shows the match list for one category. The category is passed in the fragment arguments and read
 * back in onCreateView. Its id is used to query matches, which a ListFixtureAdapter then shows in
 * the fixture list view. The options menu handles a share action that saves a screenshot and sends
 * it through a chooser. The NumberPicker value-change callback is empty, so a value change has no
 * effect here.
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
import android.widget.ListView;
import android.widget.NumberPicker;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListFixtureAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentFixture extends SherlockFragment implements NumberPicker.OnValueChangeListener{

    int iSemana;
    ArrayList<Partidos> lPartidos;
    String[] sSemanas;

    Categorias oCategoria;
    ListFixtureAdapter listFixtureAdapter;
    ListView listViewPartidos;
    private String sCategoria;

    /**
     * A fragment built this way needs an oCategoria argument set before onCreateView, which reads
     * getArguments without a null check.
     */
    public FragmentFixture(){}
    /**
     * oCategoria must be set, because Iniciar and BuscarPartidos dereference it. It also goes in
     * the arguments, where the fragment that the framework rebuilds finds it.
     */
    @SuppressLint("ValidFragment")
    public FragmentFixture(Categorias oCategoria){
        this.oCategoria = oCategoria;
        Bundle args = new Bundle();
        args.putSerializable("oCategoria", oCategoria);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        oCategoria = (Categorias) getArguments().getSerializable("oCategoria");
        final View view = inflater.inflate(R.layout.fragment_fixture, container, false);

        // Needed so the framework calls this fragment's options-menu callbacks.
        setHasOptionsMenu(true);
        Iniciar(view);

        return view;
    }

    private void Iniciar(View view) {
        Activity activity = getActivity();
        String Info = null;
        // A MainActivity host is required; otherwise Info stays null and the split throws.
        if (activity instanceof MainActivity) {
            Info = ((MainActivity)activity).getTitleTV().getText().toString();
        }

        // Keeps the part of the title before the first " - ", for example "Sub 16 - Fixture"
        // gives "Sub 16".
        sCategoria = Info.split(" - ", 2)[0];
        SQLClauses oClause = new SQLClauses();
        oClause.add("idCategorias",""+oCategoria.getiID());
        lPartidos = DatabaseDAO.Instance().getPartidosList(oClause);

        BuscarPartidos();

        listViewPartidos = view.findViewById(R.id.ListFixture);
        // The adapter is given lPartidos as it stands after BuscarPartidos has run.
        listFixtureAdapter = new ListFixtureAdapter(getActivity(), lPartidos);
        listViewPartidos.setAdapter(listFixtureAdapter);

    }

    private void BuscarPartidos() {
        SQLClauses oClause = new SQLClauses();
        // Matches are filtered by the category's numeric id written as a string; for a category
        // with id 2, the clause pairs idCategorias with "2".
        oClause.add("idCategorias",""+oCategoria.getiID());
        lPartidos = DatabaseDAO.Instance().getPartidosList(oClause);

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent intent = new Intent();
                Bitmap photo = Picture.takeScreenShot(getActivity());
                // The screenshot always goes to PhotoTake123 under external storage, and
                // EliminarArchivo runs on that path before savePic writes it.
                String sDestino = Environment.getExternalStorageDirectory() + "/PhotoTake123";
                FileUtils.EliminarArchivo(sDestino,"");
                Picture.savePic(photo,sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                // Marked as image/png, the saved file reaches the chosen app through the Uri that
                // ProveedorArchivos returns.
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        // The superclass result is returned for every item, share included.
        return super.onOptionsItemSelected(item);
    }
}
