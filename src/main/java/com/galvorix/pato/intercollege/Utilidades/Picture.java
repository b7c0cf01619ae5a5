/*
 * Draws the activity's whole window into a bitmap, and separately writes a bitmap to a PNG file. A
 * screenshot is therefore taken first and then saved.
 */
package com.galvorix.pato.intercollege.Utilidades;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class Picture {

    private Picture() {
    }

    /**
     * Dibuja la pantalla actual de la actividad en un Bitmap.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        // The bitmap takes the root view's current size. Before layout that size can be 0, and
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Guarda el Bitmap como PNG en sRuta.
     */
    public static void savePic(Bitmap bitmap, String sRuta) {
        try (FileOutputStream fos = new FileOutputStream(sRuta)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException ex) {
            // Open or write errors go to the error file and are not thrown, so the method returns
            // normally either way.
            Ficheros.Instance().Escribir("savePic", ex.toString());
        }
    }
}
