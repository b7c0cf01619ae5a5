/*
 * Maps a zone row to fields and builds INSERT, UPDATE and DELETE text against the Zonas table,
 * writing the zone name and the id of its Torneos as idTorneos. fillClass also reads
 * cantCategorias and cantEquipos, which the statement builders never write back. fillClass never
 * sets oTorneo, so setoTorneo must be called on a loaded zone before checkAtributsState lets an
 * INSERT or UPDATE through.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Zonas implements SQLClass {

    public static String TABLE = "Zonas";
    public static String VIEW = "VZonas";

    //Atributos
    private int iID;
    private String sNombre;
    /**
     * These counts are filled only by fillClass or the setters; no statement writes them.
     */
    private int iCategorias, iEquipos;
    private Torneos oTorneo;

    //Constructores
    public Zonas() {
        iID = -1;
    }

    /**
     * This constructor takes the id as given, so checkAtributsState accepts UPDATE for it.
     */
    public Zonas(int iID, String sNombre) {
        this.iID = iID;
        this.sNombre = sNombre;
    }

    /**
     * iID comes from idZonas through fillClass, so no -1 default is set here.
     */
    public Zonas(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    //Getters Setters
    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public String getsNombre() {
        return sNombre;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public Torneos getoTorneo() {
        return oTorneo;
    }

    public void setoTorneo(Torneos oTorneo) {
        this.oTorneo = oTorneo;
    }

    public int getiCategorias() {
        return iCategorias;
    }

    public void setiCategorias(int iCategorias) {
        this.iCategorias = iCategorias;
    }

    public int getiEquipos() {
        return iEquipos;
    }

    public void setiEquipos(int iEquipos) {
        this.iEquipos = iEquipos;
    }

    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        iID = rs.getInt("idZonas");
        sNombre = rs.getString("NombreZ");
        iCategorias = rs.getInt("cantCategorias");
        iEquipos = rs.getInt("cantEquipos");
    }

    @Override
    public String getInsertStatement() {
        checkAtributsState("INSERT");

        String sStatement;

        sStatement  = " INSERT INTO "+TABLE+" (NombreZ, idTorneos";

        sStatement+= ") VALUES (";

        // Comillas simples duplicadas para no romper el literal SQL
        sStatement+= "'" + sNombre.replace("'", "''") + "'";
        // oTorneo is non-null here because checkAtributsState has already checked it. For the zone
        // Norte in tournament 3 the result is INSERT INTO Zonas (NombreZ, idTorneos) VALUES
        // ('Norte',3);.
        sStatement+= "," + oTorneo.getiID();

        sStatement+=");";

        return sStatement;
    }

    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");

        String sStatement;

        sStatement = " UPDATE " + TABLE + " ";

        sStatement    += "SET NombreZ='" + sNombre.replace("'", "''") + "'";

        sStatement += ", idTorneos=" + oTorneo.getiID() + " ";

        sStatement += " where id"+TABLE+"=" + iID + ";";

        return sStatement;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String getViewName() {
        return VIEW;
    }

    @Override
    public void checkAtributsState(String sAccion) {
        // A missing name or tournament throws at once without logging. Otherwise INSERT passes,
        // UPDATE passes only when iID is not -1, and every other case is logged through Ficheros
        // and then throws. So an object built with Zonas(int, String) still fails both actions
        // until setoTorneo is called.
        if( sNombre == null || oTorneo == null || sNombre.isEmpty())
            throw new UnsupportedOperationException( "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " +toString());
         else if (sAccion.equals("INSERT") || (iID != -1 && sAccion.equals("UPDATE")))
            return;
        Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(),  "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + toString());
        throw new UnsupportedOperationException( "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " +toString());
    }

    @Override
    public String getDeleteStatement() {
        return "DELETE FROM " + TABLE + " WHERE ID" + TABLE + "= " + iID;
    }

    @Override
    public String toString() {
        return sNombre;    }

    @Override
    public int hashCode() {
        // All Zonas share hash 7, which stays consistent with equals comparing only iID.
        return 7;
    }

    @Override
    public boolean equals(Object obj) {

        boolean igual = true;

        if (this == obj) {
            igual = true;
        } else if (obj == null) {
            igual = false;
        } else if (getClass() != obj.getClass()) {
            igual = false;
        } else {
            final Zonas other = (Zonas) obj;
            if (iID != other.iID) {
                igual = false;
            }
        }
        return igual;
    }
}
