/*
 * Holds the tournament chosen by iTorneo as a lazily built singleton, along with static settings.
 * The first Instance() call queries the database for that tournament and builds sTitulo from its
 * name. An id of -1 is logged through Ficheros and aborts construction.
 */
package com.galvorix.pato.intercollege.Utilidades;

import com.galvorix.pato.intercollege.BaseDeDatos.DatabaseDAO;
import com.galvorix.pato.intercollege.BaseDeDatos.SQLClauses;
import com.galvorix.pato.intercollege.Clases.Torneos;

public class Configuraciones {

    //region Nombre Base de Datos

    private static Configuraciones oConfiguraciones;
    private static String sSQLite = "";
    public static String sError = "INTERCOLLEGEErrores.txt";
    /**
     * Must be set before the first Instance() call. Later changes have no effect on an instance
     * already built.
     */
    public static int iTorneo = 1;
    /**
     * Direccion de la que DescargarDB baja la base de datos del torneo.
     */
    public static String sURLBaseDatos = "https://www.dropbox.com/s/PLACEHOLDER/TorneoInterCollege?dl=1";
    public final String sTitulo;

    public final Torneos oTorneo;

    //endregion

    private Configuraciones() {
        SQLClauses oClauses = new SQLClauses();
        oClauses.add("idTorneos", "" + iTorneo);
        oTorneo = DatabaseDAO.Instance().getTorneo(oClauses);
        // getTorneo reports a missing tournament with id -1. The exception leaves oConfiguraciones
        // null, so the next Instance() call queries again.
        if (oTorneo.getiID() == -1){
            Ficheros.Instance().Escribir("Error: Torneo no encontrado.", "Datos: idTorneo" + iTorneo);
            throw new UnsupportedOperationException("Error: Torneo no encontrado. Datos: idTorneo" + iTorneo);
        }
        // For a tournament named "X" the title is "Torneo X".
        sTitulo = "Torneo " + oTorneo.getsNombre();
    }

    public static Configuraciones Instance() {
        if (oConfiguraciones == null)
            oConfiguraciones = new Configuraciones();
        return oConfiguraciones;
    }

    public static String getsSQLite() {
        return sSQLite;
    }
}
