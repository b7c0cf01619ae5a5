/*
 * Renders matches in ListView rows from layout item_partido and lets the caller swap the data in
 * place through updateList. For each row, getView chooses between two score displays: a played
 * match shows both scores with a dash between them, and an unplayed one shows dashes with "Vs".
 * Team names, referee and date/time follow, and each field is rewritten on every bind so recycled
 * rows carry nothing over. Holder caching and the per-bind font work as in the other list
 * adapters.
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

public class ListPartidosAdapter extends BaseAdapter {

    protected List<Partidos> lPartidos;
    LayoutInflater inflater;
    Context context;

    public ListPartidosAdapter(Context context, List<Partidos> lPartidos) {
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
        // The row id is the match's own id rather than its position.
        return this.lPartidos.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is built only for a newly inflated row and stored as its tag; recycled rows
        // read it back with getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_partido, parent, false);
            holder.txtEquipo2 = convertView.findViewById(R.id.itmPartidotxtE2);
            holder.txtEquipo1 = convertView.findViewById(R.id.itmPartidotxtE1);
            holder.txtGol1 = convertView.findViewById(R.id.itmPartidotxtG1);
            holder.txtSeparador = convertView.findViewById(R.id.itmPartidotxtSeparacion);
            holder.txtGol2 = convertView.findViewById(R.id.itmPartidotxtG2);
            holder.txtArbitro = convertView.findViewById(R.id.itmPartidotxtArbitro);
            holder.txtFecha = convertView.findViewById(R.id.itmPartidotxtFecha);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Partidos oPartido = this.lPartidos.get(position);
        // isJugado selects the score display. A played match that ended 2 to 1 sets the goal views
        // to "2" and "1" with " - " as separator. An unplayed match sets both goal views to "-"
        // and the separator to "Vs".
        if (oPartido.isJugado()) {
            holder.txtGol1.setText("" + oPartido.getiGoles(0));
            holder.txtGol2.setText("" + oPartido.getiGoles(1));
            holder.txtSeparador.setText(" - ");
        } else {
            holder.txtGol1.setText("-");
            holder.txtGol2.setText("-");
            holder.txtSeparador.setText("Vs");
        }

        // Index 0 of getEquipos() is the first team and index 1 the second, the same order used
        // for the goal counts above.
        holder.txtEquipo1.setText(oPartido.getEquipos()[0].getsNombre());
        holder.txtEquipo2.setText(oPartido.getEquipos()[1].getsNombre());

        // Marking both name views selected lets a marquee ellipsis scroll long team names if the
        // layout uses marquee.
        holder.txtEquipo1.setSelected(true);
        holder.txtEquipo1.requestFocus();
        holder.txtEquipo2.setSelected(true);
        holder.txtEquipo2.requestFocus();


        // The referee text is cleared when absent so a recycled row does not keep the previous
        // match's referee.
        if (oPartido.getoArbitro() != null) {
            holder.txtArbitro.setText(oPartido.getoArbitro().toString());
        } else {
            holder.txtArbitro.setText("");
        }

        // The date text has three cases. With a date and a time it is the day from Dates.sdDias, a
        // space, then the hour from Dates.sdHoras. With a date but no time it is only the day.
        // With no date it is empty, and a time without a date is not shown.
        if (oPartido.getoFecha() != null) {
            if (oPartido.getoHora() != null) {
                holder.txtFecha.setText(Dates.sdDias.format(oPartido.getoFecha()) +" "+ Dates.sdHoras.format(oPartido.getoHora()));
            } else {
                holder.txtFecha.setText(Dates.sdDias.format(oPartido.getoFecha()));
            }

        } else {
            holder.txtFecha.setText("");
        }

        TipodeLetra(holder);
        return convertView;
    }

    /**
     * Reapplies the asset font to all seven cached views on every bind.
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
    }


    /**
     * Replaces the contents of the held list, which is the same object the constructor received,
     * so the caller's list changes too. l must be a different list object, because clear runs
     * before addAll. notifyDataSetChanged then makes the ListView call getCount again and rebind
     * the visible rows.
     */
    public void updateList(List<Partidos> l){
        lPartidos.clear();
        lPartidos.addAll(l);
        notifyDataSetChanged();
    }
}
