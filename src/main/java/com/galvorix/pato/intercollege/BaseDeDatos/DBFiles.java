/*
 * Lazily builds one shared holder for the database file locations, using the first Context passed
 * in; every later call ignores its argument, which is why other code may pass null once a real
 * Context has been given. The complete path joins the install directory and the fixed database
 * name.
 */
package com.galvorix.pato.intercollege.BaseDeDatos;

import android.content.Context;

public class DBFiles {
    //Variables globales necesarias para el funcionamiento de la base de datos, donde se guardan datos ciertos
    private String sDB_PATH;
    private String sDB_DESCARGA;
    private String sDB_NAME;

    private static DBFiles ourInstance;

    public static DBFiles getInstance(Context oContext) {
        if (ourInstance == null) {
            ourInstance = new DBFiles(oContext);
        }
        return ourInstance;
    }

    private DBFiles(Context oContext) {
        // String.replace drops every occurrence of "files" in the path, so for example
        // "/data/data/app/files" becomes "/data/data/app/".
        sDB_PATH =  oContext.getFilesDir().getPath().replace("files","");
        sDB_DESCARGA = oContext.getCacheDir().getPath() + "/";
        sDB_NAME = "TorneoInterCollege";
    }

    public String getsDB_PATH() {
        return sDB_PATH;
    }

    public String getsDB_DESCARGA() {
        return sDB_DESCARGA;
    }

    public String getsDB_NAME() {
        return sDB_NAME;
    }

    public String getsDB_CompletePath() {
        return sDB_PATH + sDB_NAME;
    }
}
