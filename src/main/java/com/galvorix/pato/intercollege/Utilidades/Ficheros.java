package com.galvorix.pato.intercollege.Utilidades;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * Registro de errores de la aplicacion: cada llamada agrega una linea al archivo
 * Configuraciones.sError en el almacenamiento externo.
 */
public class Ficheros {

    private static Ficheros oFicheros;

    private Ficheros() {
    }

    public static Ficheros Instance() {
        if (oFicheros == null)
            oFicheros = new Ficheros();
        return oFicheros;
    }

    /**
     * Agrega al archivo de errores una linea con la fecha, el titulo y el mensaje.
     */
    public void Escribir(String sTitulo, String sMensaje) {
        File oArchivo = new File(Environment.getExternalStorageDirectory(), Configuraciones.sError);
        try (FileWriter oEscritor = new FileWriter(oArchivo, true)) {
            oEscritor.write(Dates.sdDias.format(new Date()) + " " + Dates.sdHoras.format(new Date())
                    + " " + sTitulo + " " + sMensaje + "\n");
        } catch (IOException ex) {
            Log.e("Ficheros", sTitulo + " " + sMensaje, ex);
        }
    }
}
