/*
 * Shows the categories of one zone, read from the local database, and opens the options screen for
 * the category the user taps. The zone is kept in the fragment arguments, so the list can be built
 * again after the framework recreates the fragment. When the view is created, the fragment copies
 * its own tag into the host's title view, loads the categories filtered by zone id and binds them
 * to the list, with itself as the item listener. A tap writes the category name into the title and
 * replaces content_frame with FragmentOpciones, which reads that title. The share menu item sends
 * a screenshot.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListCategoriasAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Zonas;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentMenuCategorias extends SherlockFragment implements AdapterView.OnItemClickListener{
    ListCategoriasAdapter oAdapter;
    ArrayList<Categorias> lCategorias;
    Zonas oZona;
    ListView listView;
    View view;
    Dialog mSplashDialog;

    /**
     * oZona also goes in the arguments, so the fragment that the framework rebuilds gets it back.
     */
    @SuppressLint("ValidFragment")
    public FragmentMenuCategorias(Zonas oZona){
        this.oZona=oZona;
        Bundle args = new Bundle();
        args.putSerializable("oZona", oZona);
        setArguments(args);
    }
    /**
     * Required by the framework to re-instantiate the fragment. oZona comes from the arguments.
     */
    public FragmentMenuCategorias(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read from the arguments, not the field, so the zone is present whether the fragment came
        // from the one-argument constructor or was rebuilt through the empty one; the arguments
        // must hold it.
        oZona = (Zonas) getArguments().getSerializable("oZona");
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_categorias, container, false);
        setHasOptionsMenu(true);
        Iniciar(view);
        return view;
    }

    private void Iniciar(View view){
    /*Obtenemos el activity en el que nos estamos trabajando*/
        Activity activity = getActivity();
        /*Preguntamos si es un activity principal y casteamos la clase activity*/
        if (activity instanceof MainActivity) {
            MainActivity MAactivity = (MainActivity) activity;
            /*ahora hacemos uso del metodo que creamos en el main activity*/
            MAactivity.setTitleTV(this.getTag());
        }

    // Must come before RegistrarObjeto, which hands lCategorias to the adapter; in the other order
    // the adapter would get a null list.
    ObtenerDatos();

    RegistrarObjeto(view);
    RegistrarEscuchaObjeto();
    }
    private void ObtenerDatos(){
        SQLClauses oClause=new SQLClauses();
        // The zone id is passed as text; for example, a zone with id 3 adds the pair IdZonas and
        // "3" before the query fills lCategorias.
        oClause.add("IdZonas",""+oZona.getiID());
        lCategorias= DatabaseDAO.Instance().getCategoriasList(oClause);
    }

    private void RegistrarEscuchaObjeto() {

    }

    private void RegistrarObjeto(View view) {
        oAdapter=new ListCategoriasAdapter(getActivity(),lCategorias);
        listView = view.findViewById(R.id.frgListListView);
        listView.setAdapter(oAdapter);

        // Row positions match indices in lCategorias because the adapter holds that same list, and
        // onItemClick relies on this.
        listView.setOnItemClickListener(this);
    }

    public void onCreateOptionsMenu(Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.share:
                intent = new Intent();
                Bitmap photo = Picture.takeScreenShot(getActivity());
                // Same flow as the other share menus: the earlier file at this fixed path is
                // deleted, the new capture saved and sent as a PNG through a content Uri.
                String sDestino=Environment.getExternalStorageDirectory() + "/PhotoTake123";
                FileUtils.EliminarArchivo(sDestino,"");
                Picture.savePic(photo,sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list given to the adapter, so it names the tapped row's category.
        Categorias oCategoria = lCategorias.get(position);

        Activity activity=getActivity();
        if (activity instanceof MainActivity){
            MainActivity MAactivity = (MainActivity) activity;
            // Set before the transaction because FragmentOpciones reads this title text as its
            // category name when it builds its view.
            MAactivity.getTitleTV().setText(oCategoria.getsNombre());
        }
        Fragment fragment = new FragmentOpciones(oCategoria);
        FragmentManager frgManager = getActivity().getSupportFragmentManager();
        // The fragment tag joins the zone and the category, so zone A and category B give "A: B",
        // while the back stack entry carries only the category name. FragmentOpciones takes its
        // name from the title set above, not from this tag.
        frgManager.beginTransaction()
                .replace(R.id.content_frame, fragment, oZona.getsNombre()+": "+oCategoria.getsNombre())
                .addToBackStack(oCategoria.getsNombre())
                .commit();
    }
}
