/*
 * Adapts a list of categories for a ListView. Each category shows as one item_texto row holding
 * its name, and the category's own ID serves as the row ID, so a click listener gets that ID
 * directly.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.R;

import java.util.List;

/**
 * Lista las categorias de una zona por su nombre, una fila por categoria.
 */
public class ListCategoriasAdapter extends BaseAdapter {

    /**
     * The list is kept as passed in, not copied, so later changes the caller makes to it reach
     * getCount and getView.
     */
    protected List<Categorias> lCategorias;
    LayoutInflater inflater;

    public ListCategoriasAdapter(Context context, List<Categorias> lCategorias) {
        this.lCategorias = lCategorias;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.lCategorias.size();
    }

    @Override
    public Categorias getItem(int position) {
        return this.lCategorias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row ID is the category's database ID rather than its position, unlike
        // ListTextoAdapter.
        return this.lCategorias.get(position).getiID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row comes back as convertView and only its text is reset. The cast holds only
        // while item_texto's root view is a TextView.
        TextView txtNombre = (TextView) convertView;
        if (txtNombre == null) {
            txtNombre = (TextView) this.inflater.inflate(R.layout.item_texto, parent, false);
        }
        txtNombre.setText(this.lCategorias.get(position).getsNombre());
        return txtNombre;
    }
}
