/*
 * Shows players in a ListView, one item_jugador row each with the player's name, position and
 * team. Rows are inflated once and then recycled. A ViewHolder saved in the row's tag keeps the
 * three TextViews, so each bind only sets text and reapplies the asset font.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.R;

import java.util.List;

public class ListJugadoresAdapter extends BaseAdapter {

    protected List<Jugadores> lJugadores;
    LayoutInflater inflater;
    Context context;

    public ListJugadoresAdapter(Context context, List<Jugadores> lJugadores) {
        this.lJugadores = lJugadores;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.lJugadores.size();
    }

    @Override
    public Jugadores getItem(int position) {
        return this.lJugadores.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the player's own id, which is what ListView passes to item click
        // callbacks.
        return this.lJugadores.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when convertView is null; otherwise the holder stored in
        // its tag already points at the three text views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_jugador, parent, false);
            holder.txtNombre = convertView.findViewById(R.id.itmJugadortxtNombre);
            holder.txtPosicion = convertView.findViewById(R.id.itmJugadortxtPosicion);
            holder.txtEquipo = convertView.findViewById(R.id.itmJugadortxtEquipo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Jugadores oJugador = this.lJugadores.get(position);
        holder.txtPosicion.setText(oJugador.getsPosicion());
        holder.txtNombre.setText(oJugador.getsNombre());
        // The team cell uses the team object's toString, so its text depends on how Equipos
        // renders itself, and every player in the list must have a team set.
        holder.txtEquipo.setText(oJugador.getoEquipo().toString());

        TipodeLetra(holder);
        return convertView;
    }

    /**
     * Loads the condensed font from the assets each time and sets it on the name, position and
     * team views.
     */
    private void TipodeLetra(ViewHolder holder) {
        Typeface fuente = Typeface.createFromAsset(this.context.getAssets(), "helveticcondensed.otf");
        holder.txtNombre.setTypeface(fuente);
        holder.txtPosicion.setTypeface(fuente);
        holder.txtEquipo.setTypeface(fuente);
    }

    private class ViewHolder {
        TextView txtNombre;
        TextView txtPosicion;
        TextView txtEquipo;

    }
}
