/*
 * Lists the teams of one category and opens the ideal-team view for the team tapped. The category
 * travels in the fragment arguments, and onCreateView reads it back. Iniciar then takes the
 * category label from the MainActivity title, queries the teams by category id and binds them to a
 * ListEquiposAdapter. A tap rewrites the title as label plus team name and pushes
 * FragmentEquiposIdeales, which reads that title back. The share menu item captures the screen to
 * a file and offers it through a send chooser.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.Adaptadores.ListEquiposAdapter;
import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

import java.util.ArrayList;

public class FragmentEquipos extends SherlockFragment implements AdapterView.OnItemClickListener {

    ArrayList<Equipos> lEquipos;
    ListView listViewEquipos;
    String sCategoria;
    Categorias oCategoria;

    /**
     * oCategoria must be set, because BuscarEquipos dereferences it. It also goes in the
     * arguments, where the fragment that the framework rebuilds finds it.
     */
    @SuppressLint("ValidFragment")
    public FragmentEquipos(Categorias oCategoria) {
        this.oCategoria = oCategoria;
        Bundle args = new Bundle();
        args.putSerializable("oCategoria", oCategoria);
        setArguments(args);

    }

    /**
     * A fragment made with this constructor needs an oCategoria entry in its arguments before
     * onCreateView runs, because getArguments is read without a null check.
     */
    public FragmentEquipos() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        oCategoria = (Categorias) getArguments().getSerializable("oCategoria");
        View rootView = inflater.inflate(R.layout.fragment_equipos, container, false);
        // Needed so the framework calls this fragment's options-menu callbacks, including
        // onOptionsItemSelected for share.
        setHasOptionsMenu(true);

        Iniciar(rootView);

        return rootView;
    }

    private void Iniciar(View rootView) {

        Activity activity = getActivity();
        String Info = null;
        // The host must be a MainActivity; otherwise Info stays null and the split below throws.
        if (activity instanceof MainActivity) {
            Info = ((MainActivity)activity).getTitleTV().getText().toString();
        }

        // The title is read as "category - detail", and only the part before the first " - " is
        // kept. For example, "Sub 16 - Equipos" gives "Sub 16", and a title without " - " is
        // kept whole.
        sCategoria = Info.split(" - ", 2)[0];

        // Must run before the adapter is built, since it fills the lEquipos list that the adapter
        // is given.
        BuscarEquipos();

        listViewEquipos = rootView.findViewById(R.id.frgEquiposList);
        ListEquiposAdapter adapter = new ListEquiposAdapter(getActivity(), lEquipos);
        listViewEquipos.setAdapter(adapter);
        listViewEquipos.setOnItemClickListener(this);

    }
    private void BuscarEquipos() {
        SQLClauses oClause = new SQLClauses();
        // Filters by the category's numeric id, passed as a string.
        oClause.add("idCategorias", "" + oCategoria.getiID());
        lEquipos = DatabaseDAO.Instance().getEquiposList(oClause);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        TextView txtEquipo=view.findViewById(R.id.itmEquipotxtNombre);

        Activity activity = getActivity();
        // FragmentEquiposIdeales reads the category back from the text before " - ", so this
        // title format is shared.
        String tag = sCategoria + " - " + txtEquipo.getText().toString();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).getTitleTV().setText(tag);
        }

        // The new fragment gets no arguments. It finds its category only through the title set
        // just above, so the title must be set before this fragment is created.
        Fragment fragment = new FragmentEquiposIdeales();

        FragmentManager frgManager = getActivity().getSupportFragmentManager();
        // The tag names both the transaction and the back-stack entry, so going back returns to
        // this list.
        frgManager.beginTransaction().replace(R.id.content_frame, fragment, tag).addToBackStack(tag).commit();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share:
                Intent intent = new Intent();
                Bitmap photo = Picture.takeScreenShot(getActivity());
                // The capture always goes to the same PhotoTake123 file under external storage,
                // and EliminarArchivo runs on that path before savePic writes to it.
                String sDestino = Environment.getExternalStorageDirectory() + "/PhotoTake123";
                FileUtils.EliminarArchivo(sDestino,"");
                Picture.savePic(photo,sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                // The receiving app gets the saved file, marked as PNG, through the Uri that
                // ProveedorArchivos builds for that path.
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        // After share is handled, control still reaches the superclass, whose result is returned
        // for every item.
        return super.onOptionsItemSelected(item);
    }
}
