/*
 * Drives the home screen of a freshly launched MainActivity and checks where each tap leads: the
 * contact list and back again, the two documents opened and shared, the invite link, and the
 * screen capture shared from the menu. Taps go through tocar, which drains the main looper and
 * takes the next intent the activity started, and elegido unwraps chooser intents. Each test first
 * calls BaseDePrueba.lanzar, which resets the singletons and loads the sample database, so tests
 * share no state.
 */
package com.galvorix.pato.intercollege.Fragments;

import static com.galvorix.pato.intercollege.BaseDePrueba.fila;
import static com.galvorix.pato.intercollege.BaseDePrueba.pantalla;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.galvorix.pato.intercollege.Activitys.MainActivity;
import com.galvorix.pato.intercollege.BaseDePrueba;
import com.galvorix.pato.intercollege.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/**
 * El inicio (contacto, documentos, invitacion) y la captura compartida.
 */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /**
     * Expected both as the ACTION_VIEW data and as the shared text, so it must match the link the
     * home screen uses character for character.
     */
    private static final String REGLAMENTO = "https://www.dropbox.com/s/xde4jjpj8xhxnd5/InterCollegeReglamento.pdf?dl=1";
    private static final String PLANILLA = "https://www.dropbox.com/s/iyh27tp6jwvttfa/InterCollegePlanillaInscripcion.pdf?dl=1";

    /**
     * Set by each test before any helper runs; the helpers read it directly.
     */
    private MainActivity activity;

    /** Toca la vista del inicio y devuelve la actividad que se pidio abrir. */
    private Intent tocar(int id) {
        // Idling the main looper lets work posted by the click finish before the intent is read;
        // getNextStartedActivity also removes the intent from the queue, so each tap sees only its
        // own.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** El intent que ofrece el selector "titulo". */
    private static Intent elegido(Intent selector, String sTitulo) {
        // Fails if the tap did not wrap its intent in a chooser, or used a different title, and
        // then returns the wrapped intent from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
        assertEquals(sTitulo, selector.getStringExtra(Intent.EXTRA_TITLE));
        return selector.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void contactoMuestraALosOrganizadoresYAtrasVuelveAlInicio() throws Exception {
        activity = BaseDePrueba.lanzar();
        // The text and the image both open the same contact screen; the second pass also proves
        // that back restored a home screen that still responds.
        for (int id : new int[]{R.id.textView9, R.id.imageView}) {
            tocar(id);
            assertEquals("Contactanos", activity.getTitleTV().getText().toString());
            ListView contactos = (ListView) pantalla(activity).findViewById(R.id.ListContacto);
            // The sample data has two organizers. Each row joins name, email and, when present, a
            // profile link with newlines, and the second row has no link.
            assertEquals(2, contactos.getCount());
            assertEquals("Laura Gómez\nlaura@intercollege.example\nhttps://www.facebook.com/laura.intercollege",
                    ((TextView) fila(contactos, 0)).getText().toString());
            assertEquals("Martín Ruiz\nmartin@intercollege.example", ((TextView) fila(contactos, 1)).getText().toString());

            // Back must pop the contact fragment, so content_frame holds FragmentInicio again and
            // the title resets.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentInicio);
            assertEquals("Inicio", activity.getTitleTV().getText().toString());
        }
    }

    @Test
    public void losDocumentosSeAbrenYSeComparten() throws Exception {
        activity = BaseDePrueba.lanzar();
        // Ids are stored as strings so that each case can hold them beside the URL and the
        // subject; the columns are text view, image, share button, URL and subject.
        String[][] casos = {
                {"" + R.id.textView10, "" + R.id.imageView2, "" + R.id.shareReglamento, REGLAMENTO, "Reglamento Intercollege 2015"},
                {"" + R.id.textView11, "" + R.id.imageView3, "" + R.id.sharePlanilla, PLANILLA, "Planilla Inscripcion Intercollege 2015"}};
        for (String[] caso : casos) {
            // Indexes 0 and 1 are the two views that open the document.
            for (int i = 0; i < 2; i++) {
                Intent ver = tocar(Integer.parseInt(caso[i]));
                assertEquals(Intent.ACTION_VIEW, ver.getAction());
                assertEquals(Uri.parse(caso[3]), ver.getData());
            }
            // The share button's chooser is titled Share, unlike the Compartir title used for the
            // capture.
            Intent enviar = elegido(tocar(Integer.parseInt(caso[2])), "Share");
            assertEquals(Intent.ACTION_SEND, enviar.getAction());
            assertEquals("text/plain", enviar.getType());
            assertEquals(caso[3], enviar.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals(caso[4], enviar.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void invitarAbreElLinkDeLaApp() throws Exception {
        activity = BaseDePrueba.lanzar();
        Intent invitacion = tocar(R.id.btnInvitar);
        assertEquals(Intent.ACTION_VIEW, invitacion.getAction());
        // Only the action and the link are checked; the AppInviteDialog class shown in this
        // document turns the content into exactly this ACTION_VIEW intent.
        assertEquals(Uri.parse("https://fb.me/YOUR_APP_LINK_ID"), invitacion.getData());
    }

    /** Comparte la pantalla desde el menu y controla la imagen guardada. */
    private void compartirCaptura() throws Exception {
        // Removed before each share, so the second call in the test below starts from the same
        // state as the first.
        File oCaptura = new File(Environment.getExternalStorageDirectory() + "/PhotoTake123");
        oCaptura.delete();
        BaseDePrueba.elegirMenu(activity, "Compartir");
        // elegirMenu has already idled the looper, so the chooser is waiting in the
        // started-activity queue.
        Intent enviar = elegido(shadowOf(activity).getNextStartedActivity(), "Compartir");
        assertEquals(Intent.ACTION_SEND, enviar.getAction());
        assertEquals("image/png", enviar.getType());
        // La app que recibe lee la captura por el link.
        Uri oLink = enviar.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the content resolver checks that the URI resolves to readable data, not
        // just that a URI was attached.
        byte[] png = activity.getContentResolver().openInputStream(oLink).readAllBytes();
        // The first four bytes must match the start of the PNG signature, so the capture was
        // encoded as PNG and is not empty.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    }

    @Test
    public void compartirGuardaLaCapturaEnElInicioYEnLasPosiciones() throws Exception {
        activity = BaseDePrueba.lanzar();
        compartirCaptura();

        // Row 0 of Norte is a category and row 1 of its options is Posicion, which loads
        // FragmentPosiciones; sharing there checks that capture also works on a screen other than
        // the home screen.
        BaseDePrueba.elegirMenu(activity, "Norte");
        BaseDePrueba.tocar((ListView) pantalla(activity).findViewById(R.id.frgListListView), 0);
        BaseDePrueba.tocar((ListView) pantalla(activity).findViewById(R.id.frgCatShowtListView), 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentPosiciones);
        compartirCaptura();
    }
}
