package com.galvorix.pato.intercollege.Utilidades;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Deja leer a la app que recibe lo compartido las capturas que la app guarda en la memoria
 * externa, con un link content://. Un ACTION_SEND con EXTRA_STREAM le da el permiso de lectura.
 */
public class ProveedorArchivos extends ContentProvider {

    public static final String AUTORIDAD = "com.galvorix.pato.intercollege.archivos";

    /**
     * El link del archivo sRuta, que esta en la memoria externa.
     */
    public static Uri getUri(String sRuta) {
        return new Uri.Builder().scheme("content").authority(AUTORIDAD)
                .appendPath(new File(sRuta).getName()).build();
    }

    /**
     * Abre solo para leer el archivo con ese nombre en la memoria externa; de la ruta del link
     * solo se toma el nombre, asi que no sale de esa carpeta.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File oArchivo = new File(Environment.getExternalStorageDirectory(), new File(uri.getPath()).getName());
        return ParcelFileDescriptor.open(oArchivo, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
