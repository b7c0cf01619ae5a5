/*
 * Shows a list of plain strings in a ListView, one item_texto row per string. The string itself is
 * the item, and its position is the row ID.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvorix.pato.intercollege.R;

import java.util.List;

/**
 * Lista de textos, una fila por texto.
 */
public class ListTextoAdapter extends BaseAdapter {

    protected List<String> lTextos;
    LayoutInflater inflater;

    public ListTextoAdapter(Context context, List<String> lTextos) {
        this.lTextos = lTextos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.lTextos.size();
    }

    @Override
    public String getItem(int position) {
        return this.lTextos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Plain texts carry no ID of their own, so the position stands in: the row at position 2
        // reports ID 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is non-null only when the ListView hands back a row built here, so the cast
        // holds as long as item_texto's root is a TextView.
        TextView txtTexto = (TextView) convertView;
        if (txtTexto == null) {
            txtTexto = (TextView) this.inflater.inflate(R.layout.item_texto, parent, false);
        }
        txtTexto.setText(this.lTextos.get(position));
        return txtTexto;
    }
}
