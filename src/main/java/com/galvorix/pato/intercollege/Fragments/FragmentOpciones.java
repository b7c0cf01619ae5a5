/*
 * Lists five fixed options for one category and opens the matching screen when one is tapped. The
 * category object comes in through the arguments and is passed to each detail fragment except the
 * best players list, which works out its category from the host's title text. The category name is
 * read from that title when the view is built, so the caller must set it first. Each screen opened
 * gets a tag of the form "category - option", which serves as fragment tag, back stack name and
 * new title. The share menu item sends a screenshot.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.galvorix.pato.intercollege.Adaptadores.ListTextoAdapter;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

/**
 * Fragment de lista que muestra la lista de opciones de una categoria
 * Pasar un objeto categoria.
 */
public class FragmentOpciones extends SherlockFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListTextoAdapter listTextoAdapter;
    /**
     * Category name taken from the title when the view is created; it prefixes every tag built in
     * onItemClick.
     */
    String sCategoria;
    ArrayList<String> lOpciones;
    Categorias oCategoria;
    ListView listView;

    /**
     * Only this constructor sets oCategoria, which is passed on to every screen opened from the
     * list. It also goes in the arguments, where the fragment that the framework rebuilds finds it.
     */
    @SuppressLint("ValidFragment")
    public FragmentOpciones(Categorias oCategoria){
        this.oCategoria=oCategoria;
        Bundle args = new Bundle();
        args.putSerializable("oCategoria", oCategoria);
        setArguments(args);
    }

    public FragmentOpciones(){

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Restored from the arguments each time the view is built, so a fragment rebuilt by the
        // framework keeps its category; the arguments must hold it.
        oCategoria = (Categorias) getArguments().getSerializable("oCategoria");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_menu_categoria, container, false);
        setHasOptionsMenu(true);
        Inicio(view);
        return view;
    }

    private void Inicio(View view){
        /*Obtenemos el activity en el que nos estamos trabajando*/
        Activity activity = getActivity();
        // Stays null unless the host is MainActivity; then sCategoria is null too, and the tags
        // read "null - Fixture" and so on.
        String info = null;
        /*Preguntamos si es un activity principal y casteamos la clase activity*/
        if (activity instanceof MainActivity) {
            MainActivity MAactivity = (MainActivity) activity;
            /*instanciamos el textview paa hacer uso de el*/
            info = MAactivity.getTitleTV().getText().toString();
        }
        sCategoria = info;
        // These strings are both the labels shown and the keys that onItemClick switches on, and
        // their order sets the list positions; a new option needs an entry here and a matching
        // case.
        lOpciones = new ArrayList<String>();
        lOpciones.add("Fixture");
        lOpciones.add("Posicion");
        lOpciones.add("Equipos");
        lOpciones.add("Mejores Jugadores");
        lOpciones.add("Partidos");
        listTextoAdapter = new ListTextoAdapter(getActivity(), lOpciones);

        listView=view.findViewById(R.id.frgCatShowtListView);
        listView.setAdapter(listTextoAdapter);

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
                // Same capture-and-share flow as the other menus, using the same fixed file path.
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
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Fragment fragment = null;
        FragmentManager frgManager = getActivity().getSupportFragmentManager();
        String tag="";
        // position indexes lOpciones, the same list the adapter shows.
        String sOpcion=lOpciones.get(position);

        switch (sOpcion){
            case "Fixture":
                tag=sCategoria+" - Fixture";
                fragment=new FragmentFixture(oCategoria);
                break;
            case "Posicion":
                // The tag is "category - option", e.g. "Sub 16 - Posiciones".
                // FragmentMejoresJugadores splits on " - " to get the prefix back.
                tag=sCategoria+" - Posiciones";
                fragment=new FragmentPosiciones(oCategoria);
                break;
            case "Equipos":
                tag=sCategoria+" - Equipos";
                fragment=new FragmentEquipos(oCategoria);
                break;
            case "Mejores Jugadores":
                tag=sCategoria+" - Mejores Jugadores";
                // Gets no category object; it splits the title set below at " - " to recover the
                // category name.
                fragment=new FragmentMejoresJugadores();
                break;
            case "Partidos":
                tag=sCategoria+" - Partidos";
                fragment=new FragmentPartidos(oCategoria);
                break;
        }

        // A label with no matching case leaves tag empty and fragment null, so nothing opens.
        if (!tag.isEmpty()){
            frgManager.beginTransaction()
                    .replace(R.id.content_frame, fragment,tag)
                    .addToBackStack(tag)
                    .commit();

            Activity activity=getActivity();
            if (activity instanceof MainActivity){
                MainActivity MAactivity = (MainActivity) activity;
                // This runs after commit but still in time: commit only schedules the transaction,
                // so the new fragment builds its view after this title is in place, which
                // FragmentMejoresJugadores depends on.
                MAactivity.setTitleTV(tag);
            }
        }
    }
}
