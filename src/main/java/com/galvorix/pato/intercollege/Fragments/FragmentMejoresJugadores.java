package com.galvorix.pato.intercollege.Fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListJugadoresAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.R;

import java.util.ArrayList;

/**
 * Lists the players of the category named in the activity title.
 */
public class FragmentMejoresJugadores extends Fragment{
    private String sCategoria;
    private ArrayList<Jugadores> lJugadores;
    private ViewGroup vista;
    private ListJugadoresAdapter listAdapter;
    private ListView listViewJugadores;
    private LayoutInflater inflater;
    private Typeface fuente;
    private OnFragmentInteractionListener mListener;

    public static FragmentMejoresJugadores newInstance(String param1, String param2) {
        FragmentMejoresJugadores fragment = new FragmentMejoresJugadores();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Public no-argument constructor so the framework can recreate the fragment.
     */
    public FragmentMejoresJugadores() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mejores_jugadores, container, false);
        Iniciar(rootView);
        return rootView;
    }
    /**
     * Order matters: the title is read first, BuscarJugadores fills lJugadores, then
     * CargarJugadores builds the adapter from that list.
     */
    private void Iniciar(View rootView){
                    /*Obtenemos el activity en el que nos estamos trabajando*/
        Activity activity = getActivity();
        /*Preguntamos si es un activity principal y casteamos la clase activity*/
        if (activity instanceof MainActivity) {
            MainActivity MAactivity = (MainActivity) activity;
            /*ahora hacemos uso del metodo que creamos en el main activity*/
            sCategoria=MAactivity.getTitleTV().getText().toString();
        }
        // Keeps the text before the first " - ", so "Sub 16 - Posiciones" gives "Sub 16". A title
        // without the separator is kept whole. Requires a MainActivity host, otherwise sCategoria is
        // still null here.
        sCategoria=sCategoria.split(" - ")[0];
        lJugadores=new ArrayList<>();
        fuente= Typeface.createFromAsset(getActivity().getAssets(),"helveticcondensed.otf");
        BuscarJugadores();
        CargarJugadores(rootView);
    }

    private void CargarJugadores(View view){
        listViewJugadores = view.findViewById(R.id.ListJugadores);
        listAdapter = new ListJugadoresAdapter(this.getActivity(),lJugadores);
        listViewJugadores.setAdapter(listAdapter);
    }

    private void BuscarJugadores(){
        SQLClauses oClause=new SQLClauses();
        // The title prefix is the category's name.
        oClause.add("NombreC", sCategoria);
        lJugadores= DatabaseDAO.Instance().getJugadoresList(oClause);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so no reference to the old activity is kept.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
