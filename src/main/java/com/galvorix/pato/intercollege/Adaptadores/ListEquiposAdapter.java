/*
 * Feeds a ListView with one row per team from the given list, showing only the team name in layout
 * item_equipo. The list is held by reference and read on every getCount and getView call. Rows are
 * recycled through a ViewHolder kept in each row's tag, and every bind reapplies a font loaded
 * from the app's assets.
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

public class ListEquiposAdapter extends BaseAdapter {

    protected List<Equipos> lEquipos;
    LayoutInflater inflater;
    Context context;

    public ListEquiposAdapter(Context context, List<Equipos> lEquipos) {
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
        // The row id handed to ListView click callbacks is the team's own id, not its position in
        // the list.
        return this.lEquipos.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse. A row is inflated with
        // attachToRoot false because the ListView attaches it itself. Its name view is cached in a
        // holder stored as the view's tag, so later binds of a recycled row skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.item_equipo, parent, false);
            holder.txtNombre = convertView.findViewById(R.id.itmEquipotxtNombre);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Equipos equipo = this.lEquipos.get(position);
        holder.txtNombre.setText(equipo.getsNombre());
        TipodeLetra(holder);
        return convertView;
    }

    /**
     * Loads helveticcondensed.otf from the assets on each call and applies it to the name view, so
     * the font is set again every time a row is bound.
     */
    private void TipodeLetra(ViewHolder holder) {
        Typeface fuente = Typeface.createFromAsset(this.context.getAssets(), "helveticcondensed.otf");
        holder.txtNombre.setTypeface(fuente);
    }

    private void LikeFacebook(View convertView, String sPagina) {
    }

    private class ViewHolder {
        TextView txtNombre;

    }
}
