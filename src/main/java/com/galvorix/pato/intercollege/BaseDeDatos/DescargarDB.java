package com.galvorix.pato.intercollege.BaseDeDatos;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.galvorix.pato.intercollege.R;
import com.galvorix.pato.intercollege.Utilidades.Configuraciones;
import com.galvorix.pato.intercollege.Utilidades.FileUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DescargarDB extends AsyncTask<Void, Integer, Boolean> {

    Context context;
    Dialog mSplashDialog;
    String sAccion;

    public DescargarDB(Context context, String sAccion) {
        this.context = context;
        this.sAccion = sAccion;
    }

    //Ejecuta en segundo plano la descarga e importacion de la base de datos.
    @Override
    protected Boolean doInBackground(Void... params) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        DBFiles.getInstance(context);

        UpgradeDataBase();
        return null;
    }

    /**
     * Actualiza la base de datos: elimina la copia descargada anterior, descarga la nueva y la importa.
     */
    public void UpgradeDataBase() {
        FileUtils.EliminarArchivo(DBFiles.getInstance(null).getsDB_DESCARGA(), DBFiles.getInstance(null).getsDB_NAME());

        try {
            URL u = new URL(Configuraciones.sURLBaseDatos);
            InputStream is = u.openStream();

            DataInputStream dis = new DataInputStream(is);

            byte[] buffer = new byte[1024];
            int length;

            File data = new File(DBFiles.getInstance(null).getsDB_DESCARGA() + DBFiles.getInstance(null).getsDB_NAME());
            FileOutputStream fos = new FileOutputStream(data);

            //write
            while ((length = dis.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.close();
            dis.close();
            importDatabase(DBFiles.getInstance(null).getsDB_DESCARGA() + DBFiles.getInstance(null).getsDB_NAME());
        } catch (MalformedURLException mue) {
                Log.e("SYNC getUpdate", "malformed url error", mue);
        } catch (IOException ioe) {
            Log.e("SYNC getUpdate", "io error", ioe);
        } catch (SecurityException se) {
            Log.e("SYNC getUpdate", "security error", se);
        }

    }

    /**
     * Importa una base de datos desde otra ruta.
     *
     * @param sFileDatabase Ruta de la base de datos que queremos importar.
     * @return True en caso de que pueda realizar la copia de la Base de datos. False en caso contrario.
     */
    public boolean importDatabase(String sFileDatabase) {
        // Base de datos descargada que deseamos copiar
        File oCurrentDB = new File(sFileDatabase);
        // Base de datos actual de la aplicacion
        File oDatabase = new File(DBFiles.getInstance(null).getsDB_CompletePath());
        //Si no existe la Base de Datos actual, la crea.
        if (!oDatabase.exists()) {
            try {
                oDatabase.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Boolean bRetorno = false;
        // Si existe el archivo donde se encuentra la Base de datos nueva
        if (oCurrentDB.exists()) {
            // Abrir el archivo DB ( Elemento de entrada ) y la DB de la aplicacion ( Elemento de salida)
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(oCurrentDB);
                fos = new FileOutputStream(oDatabase);

                // Copiar los contenidos
                bRetorno = FileUtils.copyFile(fis, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return bRetorno;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        showSplash();
    }

    //Al finalizar la actividad colo paralelo, remueve la ventana de loading.
    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        removeSplashScreen();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    /*FUNCIONES PARA MOSTRAR Y OCULTAR LA VENTANA SPLASH CUANDO DEBE DE DESAPARECER DURANTE LA ESPERA DE LOS COLOS PARALELOS*/
    private void showSplash() {
        mSplashDialog = new Dialog(context, R.style.Theme_Example);
        mSplashDialog.setContentView(R.layout.activity_splash);
        mSplashDialog.setCancelable(false);
        mSplashDialog.show();
    }

    public void removeSplashScreen() {

        if (mSplashDialog != null && mSplashDialog.isShowing()) {
            mSplashDialog.dismiss();
            mSplashDialog = null;
        }
    }
}
