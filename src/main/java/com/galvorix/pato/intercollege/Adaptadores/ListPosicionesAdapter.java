/*
 * Builds the standings table: each team in the list becomes one item_posicion row with its rank,
 * name, goal difference and points. The rank comes from the row's position, so the list must
 * already be in standings order when it is passed in, since this adapter does no sorting. The
 * played, won, drawn and lost columns are bound but given empty text. Holder reuse and font
 * handling follow the same pattern as the other list adapters.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.R;

import java.util.List;

/**
 * Adaptador para cargar las posiciones en la lista de un torneo
 */
public class ListPosicionesAdapter extends BaseAdapter {

    protected List<Equipos> lEquipos;
    LayoutInflater inflater;
    Context context;

    public ListPosicionesAdapter(Context context, List<Equipos> lEquipos) {
        this.lEquipos = lEquipos;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.lEquipos.size();
    }

    @Override
    public Equipos getItem(int position) {
        return this.lEquipos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the team's own id, independent of its rank in the table.
        return this.lEquipos.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up all eight cells only for a new row, caching them in a holder kept as
        // the row's tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_posicion, parent, false);
            holder.txtPosicion = convertView.findViewById(R.id.itmPosiciontxtPos);
            holder.txtNombre = convertView.findViewById(R.id.itmPosiciontxtNombre);
            holder.txtJugados = convertView.findViewById(R.id.itmPosiciontxtJug);
            holder.txtGanados = convertView.findViewById(R.id.itmPosiciontxtGan);
            holder.txtEmpatados = convertView.findViewById(R.id.itmPosiciontxtEmp);
            holder.txtPerdidos = convertView.findViewById(R.id.itmPosiciontxtPer);
            holder.txtGoles = convertView.findViewById(R.id.itmPosiciontxtGoles);
            holder.txtPuntos = convertView.findViewById(R.id.itmPosiciontxtPts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Equipos oEquipo = this.lEquipos.get(position);
        // The rank is the zero-based position plus one with a degree-sign ordinal, e.g. position 0
        // displays "1°" and position 4 displays "5°".
        holder.txtPosicion.setText((position + 1) + "°");
        holder.txtNombre.setText(oEquipo.getsNombre());
        // These four cells are blanked on every bind so a recycled row never shows figures from
        // another team.
        holder.txtJugados.setText("");
        holder.txtGanados.setText("");
        holder.txtEmpatados.setText("");
        holder.txtPerdidos.setText("");
        // Goal difference is goals for minus goals against, e.g. 12 for and 5 against shows "7",
        // and 3 for and 8 against shows "-5".
        holder.txtGoles.setText("" + (oEquipo.getiGolAFavor() - oEquipo.getiGolEnContra()));
        // Points get a leading space, e.g. 9 points shows " 9". The concatenation also keeps
        // setText from reading the int as a resource id.
        holder.txtPuntos.setText(" " + oEquipo.getiPuntos());

        TipodeLetra(holder);
        return convertView;
    }

    /**
     * Loads the font from the assets on each bind and sets it on every cell of the row.
     */
    private void TipodeLetra(ViewHolder holder) {
        Typeface fuente = Typeface.createFromAsset(this.context.getAssets(), "helveticcondensed.otf");
        holder.txtPosicion.setTypeface(fuente);
        holder.txtNombre.setTypeface(fuente);
        holder.txtJugados.setTypeface(fuente);
        holder.txtGanados.setTypeface(fuente);
        holder.txtEmpatados.setTypeface(fuente);
        holder.txtPerdidos.setTypeface(fuente);
        holder.txtGoles.setTypeface(fuente);
        holder.txtPuntos.setTypeface(fuente);
    }

    private void LikeFacebook(View convertView, String sPagina) {
    }

    private class ViewHolder {
        TextView txtPosicion;
        TextView txtNombre;
        TextView txtJugados;
        TextView txtGanados;
        TextView txtEmpatados;
        TextView txtPerdidos;
        TextView txtGoles;
        TextView txtPuntos;

    }
}
