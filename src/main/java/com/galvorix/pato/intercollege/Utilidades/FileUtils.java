package com.galvorix.pato.intercollege.Utilidades;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Elimina el archivo sNombre de la carpeta sRuta, si existe.
     */
    public static void EliminarArchivo(String sRuta, String sNombre) {
        new File(sRuta + sNombre).delete();
    }

    /**
     * Copia todo el contenido de la entrada en la salida y cierra ambas.
     *
     * @return true si copio todo, false si hubo un error (queda en el archivo de errores).
     */
    public static boolean copyFile(InputStream oEntrada, OutputStream oSalida) {
        byte[] buffer = new byte[1024];
        int length;
        try {
            while ((length = oEntrada.read(buffer)) > 0) {
                oSalida.write(buffer, 0, length);
            }
            oSalida.flush();
            oSalida.close();
            oEntrada.close();
            return true;
        } catch (IOException ex) {
            Ficheros.Instance().Escribir("copyFile", ex.toString());
            return false;
        }
    }
}
