/*
 * Binds a list of matches to ListView rows from layout item_fixture, showing both team names, each
 * side's goal count, the referee, the date and a fixed "Vs" separator. getView fills a ViewHolder
 * once per inflated row and reuses it when the ListView recycles that row. It then rewrites every
 * displayed field, so no value from a previously shown match survives. Goals are printed whatever
 * state the match is in, and a missing referee or date leaves its field empty. The shared asset
 * font is reapplied on every bind.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Dates;

import java.util.List;

public class ListFixtureAdapter extends BaseAdapter {

    protected List<Partidos> lPartidos;
    LayoutInflater inflater;
    Context context;

    public ListFixtureAdapter(Context context, List<Partidos> lPartidos) {
        this.lPartidos = lPartidos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.lPartidos.size();
    }

    @Override
    public Partidos getItem(int position) {
        return this.lPartidos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // List item ids come from the match's own id, so click listeners receive that id rather
        // than the row position.
        return this.lPartidos.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when nothing can be recycled, and keep every TextView in a holder attached
        // as the row's tag. Reused rows then fetch the holder with getTag instead of searching the
        // hierarchy again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_fixture, parent, false);
            holder.txtEquipo2 = convertView.findViewById(R.id.itmFixturetxtE2);
            holder.txtEquipo1 = convertView.findViewById(R.id.itmFixturetxtE1);
            holder.txtGol1 = convertView.findViewById(R.id.itmFixturetxtG1);
            holder.txtSeparador = convertView.findViewById(R.id.itmFixturetxtSeparacion);
            holder.txtGol2 = convertView.findViewById(R.id.itmFixturetxtG2);
            holder.txtArbitro = convertView.findViewById(R.id.itmFixturetxtArbitro);
            holder.txtFecha = convertView.findViewById(R.id.itmFixturetxtFecha);
            holder.txtFase = convertView.findViewById(R.id.itmFixturetxtFase);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Partidos oPartido = this.lPartidos.get(position);

        // Goal counts are indexed 0 for the first team and 1 for the second, matching the order of
        // getEquipos(). Concatenating with "" turns the int into text, e.g. 3 becomes "3", because
        // setText(int) would treat the number as a string resource id.
        holder.txtGol1.setText("" + oPartido.getiGoles(0));
        holder.txtGol2.setText("" + oPartido.getiGoles(1));

        holder.txtEquipo1.setText(oPartido.getEquipos()[0].getsNombre());
        holder.txtEquipo2.setText(oPartido.getEquipos()[1].getsNombre());

        // A TextView only runs a marquee ellipsis while it is selected, so both team names are
        // marked selected to let long names scroll if the layout uses marquee.
        holder.txtEquipo1.setSelected(true);
        holder.txtEquipo1.requestFocus();
        holder.txtEquipo2.setSelected(true);
        holder.txtEquipo2.requestFocus();


        // A null referee or date is cleared explicitly rather than skipped, because a recycled row
        // would otherwise keep showing the previous match's text.
        if (oPartido.getoArbitro() != null) {
            holder.txtArbitro.setText(oPartido.getoArbitro().toString());
        } else {
            holder.txtArbitro.setText("");
        }

        if (oPartido.getoFecha() != null) {
            // Only the day is shown here, formatted by the shared Dates.sdDias formatter; no time
            // of day is added in this adapter.
            holder.txtFecha.setText(Dates.sdDias.format(oPartido.getoFecha()));
        } else {
            holder.txtFecha.setText("");
        }


        holder.txtSeparador.setText("Vs");

        TipodeLetra(holder);
        return convertView;
    }

    /**
     * Creates the typeface from the assets on each bind and applies it to all eight cached views,
     * including the phase view.
     */
    private void TipodeLetra(ViewHolder holder) {
        Typeface fuente = Typeface.createFromAsset(this.context.getAssets(), "helveticcondensed.otf");
        holder.txtEquipo2.setTypeface(fuente);
        holder.txtEquipo1.setTypeface(fuente);
        holder.txtGol1.setTypeface(fuente);
        holder.txtSeparador.setTypeface(fuente);
        holder.txtGol2.setTypeface(fuente);
        holder.txtArbitro.setTypeface(fuente);
        holder.txtFecha.setTypeface(fuente);
        holder.txtFase.setTypeface(fuente);
    }

    private void LikeFacebook(View convertView, String sPagina) {
    }

    private class ViewHolder {
        TextView txtEquipo2;
        TextView txtEquipo1;
        TextView txtGol1;
        TextView txtSeparador;
        TextView txtGol2;
        TextView txtArbitro;
        TextView txtFecha;
        TextView txtFase;
    }
}
