/*
 * Gives the app's home screen: it styles the headings with a custom font, turns taps on its texts,
 * images and buttons into actions, and offers a screenshot through the share menu item.
 * onCreateView sets the host's title from this fragment's tag, looks up the views and then
 * registers listeners and fonts on them. The views' taps all go to one onClick, which picks the
 * action by view id. Those actions open the contact screen inside content_frame, open or share the
 * link to the rules or the registration form, or show a Facebook app invite.
 */
package com.galvorix.pato.intercollege.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.CallbackManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;
import com.galvorix.pato.intercollege.Utilidades.Picture;
import com.galvorix.pato.intercollege.Utilidades.ProveedorArchivos;

public class FragmentInicio extends SherlockFragment implements View.OnClickListener{
    CallbackManager callbackManager;
    private ImageView imgSharePlanilla;
    private ImageView imgShareReglamento;
    private TextView txtTitulo1;
    private TextView txtTitulo2;
    private TextView txtTitulo3;
    private TextView txtTitulo4;
    private TextView txtContacto;
    private TextView txtFormulario;
    private TextView txtReglamento;
    private ImageView img1;
    private ImageView img2;
    Typeface fuente;
    /**
     * Shared by the link and share cases of onClick, each of which assigns a fresh Intent before
     * using it.
     */
    private Intent intent;
    private Button btnInvitar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_inicio, container, false);
        // Without this the framework would not route menu events to this fragment, and
        // onOptionsItemSelected would never see the share item.
        setHasOptionsMenu(true);
        Iniciar(view);
        // Must run before the next two calls, which dereference the views it looks up; calling
        // them first would throw a NullPointerException.
        RegistrarObjeto(view);
        RegistrarEscuchaObjeto();
        SetearFuente();
        // The header image is not kept in a field; its id shares the contact case in onClick with
        // textView9.
        view.findViewById(R.id.imageView).setOnClickListener(this);
        return view;
    }

    public void onCreateOptionsMenu(Menu menu, com.actionbarsherlock.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.share:
                intent = new Intent();
                // Captures the host activity's screen, removes any earlier capture at a fixed path
                // under external storage, and writes the new one there. It then sends the file as
                // a PNG stream through a content Uri from ProveedorArchivos and lets the user pick
                // the receiving app.
                Bitmap photo = Picture.takeScreenShot(getActivity());
                String sDestino=Environment.getExternalStorageDirectory() + "/PhotoTake123";
                // Deleting first leaves only the latest capture at the path that the other share
                // menus in these fragments also use.
                FileUtils.EliminarArchivo(sDestino,"");
                Picture.savePic(photo,sDestino);
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, ProveedorArchivos.getUri(sDestino));
                startActivity(Intent.createChooser(intent, "Compartir"));
                break;
        }
        // Reached for every item, handled or not, so the value returned is whatever the superclass
        // decides.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Copies this fragment's tag, as given by whoever added it, into the host's title view;
     * nothing happens when the host is not MainActivity.
     */
    private void Iniciar(View view){
    /*Obtenemos el activity en el que nos estamos trabajando*/
        Activity activity = getActivity();
        /*Preguntamos si es un activity principal y casteamos la clase activity*/
        if (activity instanceof MainActivity) {
            MainActivity MAactivity = (MainActivity) activity;
            /*ahora hacemos uso del metodo que creamos en el main activity*/
            MAactivity.setTitleTV(this.getTag());
        }
    }

    private void PerfilFacebook() {
    }

    /*Crea el callbackManager de facebook*/
    private void Facebook(View view) {
        this.callbackManager = CallbackManager.Factory.create();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void SetearFuente(){
        // Loaded from the app's assets each time the view is created; createFromAsset throws if no
        // asset has exactly this name.
        fuente = Typeface.createFromAsset(getActivity().getAssets(),"CaptureIt.ttf");
        txtTitulo1.setTypeface(fuente);
        txtTitulo2.setTypeface(fuente);
        txtTitulo3.setTypeface(fuente);
        txtTitulo4.setTypeface(fuente);
        txtContacto.setTypeface(fuente);
        txtFormulario.setTypeface(fuente);
        txtReglamento.setTypeface(fuente);
    }

    private void RegistrarEscuchaObjeto() {
        // Every view registered here is handled by onClick, which tells them apart by id; an id
        // with no matching case is ignored.
        txtContacto.setOnClickListener(this);
        txtReglamento.setOnClickListener(this);
        txtFormulario.setOnClickListener(this);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        imgSharePlanilla.setOnClickListener(this);
        imgShareReglamento.setOnClickListener(this);
        btnInvitar.setOnClickListener(this);
    }

    private void RegistrarObjeto(View view){
        txtTitulo1 = view.findViewById(R.id.textView5);
        txtTitulo2 = view.findViewById(R.id.textView6);
        txtTitulo3 = view.findViewById(R.id.textView7);
        txtTitulo4 = view.findViewById(R.id.textView8);
        txtContacto = view.findViewById(R.id.textView9);
        txtFormulario = view.findViewById(R.id.textView11);
        txtReglamento = view.findViewById(R.id.textView10);
        img1 = view.findViewById(R.id.imageView2);
        img2 = view.findViewById(R.id.imageView3);
        imgSharePlanilla = view.findViewById(R.id.sharePlanilla);
        imgShareReglamento = view.findViewById(R.id.shareReglamento);
        btnInvitar = view.findViewById(R.id.btnInvitar);
    }

    @Override
    public void onClick(View v) {
        Activity activity;
        Fragment fragment;
        FragmentManager frgManager;
        String tag;

        switch (v.getId()){
            case R.id.textView9:
            case R.id.imageView:
                fragment = new FragmentContacto();
                frgManager = getFragmentManager();
                // Used as title, fragment tag and back stack name, so pressing back pops this
                // replacement and shows this screen again.
                tag = "Contactanos";
            /*Obtenemos el activity en el que nos estamos trabajando*/
                activity = getActivity();
            /*Preguntamos si es un activity principal y casteamos la clase activity*/
                if (activity instanceof MainActivity) {
                    MainActivity MAactivity = (MainActivity) activity;
                /*ahora hacemos uso del metodo que creamos en el main activity*/
                    MAactivity.getTitleTV().setText(tag);
                }
                // Replaces whatever is in content_frame; commit only schedules the transaction, so
                // the contact screen appears after this handler returns.
                frgManager.beginTransaction()
                        .replace(R.id.content_frame, fragment, tag)
                        .addToBackStack(tag)
                        .commit();
                break;
            case R.id.textView10:
            case R.id.imageView2:
                // Opens the rules document link in whichever app handles ACTION_VIEW for it;
                // shareReglamento sends the same link as text.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.dropbox.com/s/xde4jjpj8xhxnd5/InterCollegeReglamento.pdf?dl=1"));
                startActivity(intent);
                break;
            case R.id.shareReglamento:
                // Shares the link, not the file, as plain text with a subject line, through a
                // chooser.
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.dropbox.com/s/xde4jjpj8xhxnd5/InterCollegeReglamento.pdf?dl=1");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Reglamento Intercollege 2015");
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            case R.id.textView11:
            case R.id.imageView3:
                // Same as the rules case, but for the registration form link, which sharePlanilla
                // also sends.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.dropbox.com/s/iyh27tp6jwvttfa/InterCollegePlanillaInscripcion.pdf?dl=1"));
                startActivity(intent);
                break;
            case R.id.sharePlanilla:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.dropbox.com/s/iyh27tp6jwvttfa/InterCollegePlanillaInscripcion.pdf?dl=1");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Planilla Inscripcion Intercollege 2015");
                startActivity(Intent.createChooser(intent, "Share"));
                break;
            case R.id.btnInvitar:
                String appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
                // The invite dialog opens only when the SDK reports that it can show one;
                // otherwise the tap does nothing.
                if (AppInviteDialog.canShow()) {
                    AppInviteContent content = new AppInviteContent.Builder().setApplinkUrl(appLinkUrl).build();
                    AppInviteDialog.show(getActivity(), content);
                }
                break;
        }
    }
}
