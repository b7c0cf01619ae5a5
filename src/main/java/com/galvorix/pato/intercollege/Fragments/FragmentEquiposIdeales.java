/*
 * Draws a fixed formation of up to seven player slots for the category named in the MainActivity
 * title. Iniciar takes the label before " - " from the title that FragmentEquipos set, and
 * BuscarJugadores queries the players whose NombreC matches it. CargarJugadores writes each
 * player's position and name into the slot chosen by position code and sets the background by
 * position group. When the query returns nothing, seven placeholder players stand in so every slot
 * still shows. The share item saves a screenshot and offers it through a send chooser.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentEquiposIdeales extends SherlockFragment implements View.OnClickListener{

    ArrayList<Jugadores> lJugadores;
    Typeface fuente;
    LayoutInflater inflater;
    ViewGroup vista;
    private String sCategoria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_equipos_ideales, container, false);
        setHasOptionsMenu(true);

        Iniciar(rootView);

        return rootView;
    }

    private void Iniciar(View rootView) {

        Activity activity = getActivity();
        // sCategoria stays null when the host is not a MainActivity, and the split below then
        // throws, so a MainActivity host is required.
        if (activity instanceof MainActivity) {
            sCategoria = ((MainActivity)activity).getTitleTV().getText().toString();
        }


        // Keeps only the text before the first " - ", dropping the team name that FragmentEquipos
        // appended. For example, "Sub 16 - Tigres" gives "Sub 16".
        sCategoria = sCategoria.split(" - ", 2)[0];
        lJugadores= new ArrayList<Jugadores>();
        fuente = Typeface.createFromAsset (getActivity().getAssets(), "helveticcondensed.otf");

        // BuscarJugadores must run first, because CargarJugadores only iterates the list it
        // leaves.
        BuscarJugadores();
        CargarJugadores(rootView);

    }

    private void CargarJugadores(View rootView) {


        TextView txtPos;
        TextView txtNombre;

        View v= null;
        // Records whether any player filled the central midfield slot; the check after the loop
        // depends on it.
        boolean isMEDC=false;
        for(Jugadores oJugador: lJugadores){
            // Each position code selects one fixed slot view. Two players with the same code write
            // into the same slot, and the later one is what shows.
            switch (oJugador.getsPosicion()){
                case "ARQ":
                    v = rootView.findViewById(R.id.frgEquArq);
                    break;
                case "DEFI":
                    v = rootView.findViewById(R.id.frgEquDefIzq);
                    break;
                case "DEFD":
                    v = rootView.findViewById(R.id.frgEquDefDer);
                    break;
                case "MEDI":
                    v = rootView.findViewById(R.id.frgEquMedIzq);
                    break;
                case "MEDD":
                    v = rootView.findViewById(R.id.frgEquMedDer);
                    break;
                case "MEDC":
                    v = rootView.findViewById(R.id.frgEquMedCen);
                    isMEDC=true;
                    break;
                case "DEL":
                    v = rootView.findViewById(R.id.frgEquDel);
                    break;
                default:
                    break;
            }

            txtPos = v.findViewById(R.id.itmJugtxtPos);
            txtNombre = v.findViewById(R.id.itmJugtxtNom);

            txtPos.setText(oJugador.getsPosicion());
            txtNombre.setText(oJugador.getsNombre());

            ImageView imgFondo = v.findViewById(R.id.itmJugImg);
            // 0 is kept when no group matches, and setBackgroundResource(0) then removes the
            // background.
            int shape = 0;

            // El fondo depende del tipo de posicion (las tres primeras letras)
            String sPos = oJugador.getsPosicion();
            // Codes longer than three characters are cut to three, so DEFI gives DEF and MEDC
            // gives MED, while DEL and ARQ pass unchanged.
            switch (sPos.length() > 3 ? sPos.substring(0, 3) : sPos){
                case "DEF":
                    shape = R.drawable.shape_def;
                    break;

                case "MED":
                    shape = R.drawable.shape_med;
                    break;

                case "DEL":
                    shape = R.drawable.shape_del;
                    break;
                case "ARQ":
                    shape = R.drawable.shape_arq;
                    break;
            }

            imgFondo.setBackgroundResource(shape);

        }
        // Without a MEDC player the central slot is removed from its parent, and the other six
        // slots stay in place.
        if (!isMEDC){
            v = rootView.findViewById(R.id.frgEquMedCen);
            ((ViewManager)v.getParent()).removeView(v);
        }
    }

    private void BuscarJugadores() {

        SQLClauses oClause = new SQLClauses();
        // Players are matched by category name rather than id, because this fragment receives no
        // Categorias object.
        oClause.add("NombreC",sCategoria);

        lJugadores = DatabaseDAO.Instance().getJugadoresList(oClause);

        // The fallback list holds each slot code once, including MEDC. An empty result therefore
        // still fills all seven slots and keeps the central one.
        if(lJugadores.isEmpty()){

            lJugadores.add(new Jugadores(0,"ARQ"));
            lJugadores.add(new Jugadores(1,"DEFI"));
            lJugadores.add(new Jugadores(2,"DEFD"));
            lJugadores.add(new Jugadores(3,"MEDD"));
            lJugadores.add(new Jugadores(4,"MEDI"));
            lJugadores.add(new Jugadores(5,"MEDC"));
            lJugadores.add(new Jugadores(6,"DEL"));

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Contributes no items of its own and only defers to the superclass.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent intent = new Intent();
                Bitmap photo = Picture.takeScreenShot(getActivity());
                // Every share writes the same PhotoTake123 file under external storage, after
                // EliminarArchivo runs on that path.
                String sDestino = Environment.getExternalStorageDirectory() + "/PhotoTake123";
                FileUtils.EliminarArchivo(sDestino,"");
                Picture.savePic(photo,sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        // The superclass result is returned for every item, including share.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }


}
