/*
 * Builds the contact screen. Each time its view is created, it queries DatabaseDAO for the people
 * of the configured tournament and turns each person into one multi-line text. ListTextoAdapter
 * then shows those texts. Because the list is rebuilt on every onCreateView, it reflects the
 * database at that moment.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.galvorix.pato.intercollege.Adaptadores.ListTextoAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Personas;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;

import java.util.ArrayList;

/**
 * Contactos del torneo configurado: nombre, email y link de Facebook de cada organizador.
 */
public class FragmentContacto extends SherlockFragment {

    ArrayList<String> lContactos;
    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacto, container, false);
        // BuscarContactos must run before setAdapter, since it creates the list object that the
        // adapter then holds.
        BuscarContactos();
        listView = view.findViewById(R.id.ListContacto);
        listView.setAdapter(new ListTextoAdapter(getActivity(), lContactos));
        return view;
    }

    private void BuscarContactos() {
        lContactos = new ArrayList<String>();
        SQLClauses oClause = new SQLClauses();
        // The filter uses the static Configuraciones.iTorneo. Prefixing "" turns the number into
        // the text SQLClauses expects, so tournament 99 becomes "99".
        oClause.add("idTorneos", "" + Configuraciones.iTorneo);
        for (Personas oPersona : DatabaseDAO.Instance().getPersonasList(oClause)) {
            String sContacto = oPersona.getsNombre() + "\n" + oPersona.getsEmail();
            // The Facebook line is added only when a link is present. A person without one gives
            // two lines, name and email.
            if (oPersona.getsLinkFacebook() != null)
                sContacto += "\n" + oPersona.getsLinkFacebook();
            lContactos.add(sContacto);
        }
    }
}
