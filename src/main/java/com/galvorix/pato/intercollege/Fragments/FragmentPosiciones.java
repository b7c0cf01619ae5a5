/*
 * Shows the standings of one category, listing its teams ordered by points. Iniciar wires the
 * seven header text views, gives them a font loaded from assets, takes the category part of the
 * activity title, loads the teams once and binds them to ListPosicionesAdapter. Tapping a team
 * sets the title to "category - team" and swaps in FragmentEquiposIdeales on the back stack. The
 * share menu item saves a screenshot to a fixed file and sends it through a chooser.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListPosicionesAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentPosiciones extends SherlockFragment implements AdapterView.OnItemClickListener {

    //region Objetos

    ListView listViewEquipos;

    /**
     * Category part of the activity title, set in Iniciar. onItemClick uses it as the prefix of
     * the new title and tag.
     */
    String sCategoria;

    //endregion

    //region Textview

    TextView txt1;
    TextView txt2;
    TextView txt3;
    TextView txt4;
    TextView txt5;
    TextView txt6;
    TextView txt7;

    //endregion

    //region Variables

    Typeface fuente;
    /**
     * Loaded once in Iniciar and never refreshed while the view exists.
     */
    ArrayList<Equipos> lEquipos;
    Categorias oCategoria;

    //endregion

    public FragmentPosiciones() {

    }

    /**
     * The framework recreates fragments through the no-argument constructor, so oCategoria also
     * goes in the arguments, where onCreateView reads it.
     */
    @SuppressLint("ValidFragment")
    public FragmentPosiciones(Categorias oCategoria) {
        this.oCategoria = oCategoria;
        Bundle args = new Bundle();
        args.putSerializable("oCategoria", oCategoria);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold "oCategoria". This overwrites whatever the constructor stored in
        // the field.
        oCategoria = (Categorias) getArguments().getSerializable("oCategoria");
        View rootView = inflater.inflate(R.layout.fragment_posicion, container, false);
        setHasOptionsMenu(true);

        Iniciar(rootView);

        return rootView;
    }

    private void Iniciar(View rootView) {
        // RegistrarObjetos has to run first, because SetearFuente calls setTypeface on the fields
        // it assigns. In the other order those fields would still be null.
        RegistrarObjetos(rootView);
        SetearFuente();

        String info = null;
        Activity activity = getActivity();
        if (activity instanceof MainActivity) {
            info = ((MainActivity) activity).getTitleTV().getText().toString();
        }
        // Keeps the title text before the first " - ", so "A - B" gives "A". This recovers the
        // category part even after a team name has been appended.
        sCategoria = info.split(" - ")[0];
        // Runs before the adapter is created, so the adapter receives the loaded team list rather
        // than null.
        BuscarEquipos();

        listViewEquipos = rootView.findViewById(R.id.ListEquipos);
        ListPosicionesAdapter adaptador = new ListPosicionesAdapter(getActivity(), lEquipos);
        listViewEquipos.setAdapter(adaptador);
        // This fragment is the click listener, so row taps go to onItemClick.
        listViewEquipos.setOnItemClickListener(this);

    }

    private void SetearFuente() {
        // The font is read from the app assets by file name. Typeface.createFromAsset throws if
        // the asset is missing.
        fuente = Typeface.createFromAsset(getActivity().getAssets(), "helveticcondensed.otf");

        txt1.setTypeface(fuente);
        txt2.setTypeface(fuente);
        txt3.setTypeface(fuente);
        txt4.setTypeface(fuente);
        txt5.setTypeface(fuente);
        txt6.setTypeface(fuente);
        txt7.setTypeface(fuente);
    }

    //region Registros

    private void RegistrarObjetos(View rootView) {
        //region TextView

        txt1 = rootView.findViewById(R.id.frgPostxt1);
        txt2 = rootView.findViewById(R.id.frgPostxt2);
        txt3 = rootView.findViewById(R.id.frgPostxt3);
        txt4 = rootView.findViewById(R.id.frgPostxt4);
        txt5 = rootView.findViewById(R.id.frgPostxt5);
        txt6 = rootView.findViewById(R.id.frgPostxt6);
        txt7 = rootView.findViewById(R.id.frgPostxt7);

        //endregion
    }

    //endregion

    private void BuscarEquipos() {
        // Selects teams by category id, sorted by Puntos descending, so the first row has the most
        // points. The clause sets no tie-break.
        SQLClauses oClause = new SQLClauses();

        oClause.add("idCategorias", "" + oCategoria.getiID());
        oClause.setsOrder("Puntos DESC");
        lEquipos = DatabaseDAO.Instance().getEquiposList(oClause);

    }

    //region Click Items

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long lng) {
        // The team name comes from the clicked row's view, not from lEquipos.
        TextView txtEquipo = view.findViewById(R.id.itmPosiciontxtNombre);

        Activity activity = getActivity();
        // The title becomes "category - team". The same string tags the fragment and names the
        // back-stack entry, so Back returns to this screen.
        String tag = sCategoria + " - " + txtEquipo.getText().toString();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).getTitleTV().setText(tag);
        }

        // FragmentEquiposIdeales is created with no arguments here.
        Fragment fragment = new FragmentEquiposIdeales();
        FragmentManager frgManager = getActivity().getSupportFragmentManager();
        // The new fragment replaces this one in content_frame. Because the transaction is on the
        // back stack, Back reverses it and this fragment's view is built again.
        frgManager.beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(tag).commit();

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
                // Same fixed file as the share action in FragmentPartidos. EliminarArchivo is
                // called on it before savePic writes the new capture.
                String sDestino = Environment.getExternalStorageDirectory() + "/" + "PhotoTake123";
                FileUtils.EliminarArchivo(sDestino, "");

                Picture.savePic(photo, sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion


}
