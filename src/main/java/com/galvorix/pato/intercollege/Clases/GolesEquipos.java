/*
 * Records a goal credited to a team rather than to a player, and maps it to the GolesEquipos
 * table. fillClass turns rows from the VGolesEquipos view into objects, and the statement builders
 * turn objects back into SQL text. Partidos creates these in bulk through addGol to mirror its
 * score columns, and getiGoles counts them per team. The insert and update builders first run
 * checkAtributsState, which logs and throws when the team or match is missing.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;

public class GolesEquipos implements SQLClass {

    public static String TABLE="GolesEquipos";
    public static String VIEW="VGolesEquipos";
    
    private int iID;
    private Equipos oEquipo;
    private Partidos oPartido;
    public GolesEquipos(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    public GolesEquipos() {
        // -1 marks an object not yet stored; checkAtributsState refuses an UPDATE while the id
        // stays -1.
        iID = -1;
    }
    

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public Equipos getoEquipo() {
        return oEquipo;
    }

    public void setoEquipo(Equipos oEquipo) {
        this.oEquipo = oEquipo;
    }

    public Partidos getoPartido() {
        return oPartido;
    }

    public void setoPartido(Partidos oPartido) {
        this.oPartido = oPartido;
    }

    @Override
    public String toString() {
        return iID + " - " + oEquipo;
    }

    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        iID = rs.getInt("idGoles");
        // Only the team's id and name and the match id are read, so the nested objects are
        // partial.
        oEquipo = new Equipos(rs.getInt("idEquipos"), rs.getString("NombreE"));
        oPartido = new Partidos(rs.getInt("idPartidos"));
    }

    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");
        String sStatement;
        sStatement = " UPDATE " + TABLE + " ";
        sStatement += "SET idEquipos=" + oEquipo.getiID();
        sStatement += ", idPartidos='" + oPartido.getiID() + "' ";
        sStatement += " where id" + TABLE + "=" + iID + ";";
        return sStatement;
    }

    @Override
    public String getInsertStatement() {
        checkAtributsState("INSERT");
        String sStatement;
        sStatement = " INSERT INTO " + TABLE + " (idEquipos, idPartidos";
        sStatement += ") VALUES (";
        sStatement += oEquipo.getiID();
        sStatement +=  "," + oPartido.getiID();
        sStatement += ");";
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
    public String getDeleteStatement() {
        return "DELETE FROM " + TABLE + " WHERE ID"+TABLE+"= " + iID;
    }

    @Override
    public void checkAtributsState(String sAccion) {
        // INSERT needs only team and match, and UPDATE also needs an id other than -1. Any other
        // action string always fails, so "DELETE" throws even on a complete object.
        if (oEquipo == null || oPartido==null || (!sAccion.equals("INSERT") && (iID == -1 || !sAccion.equals("UPDATE")))) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + this.toString());
            throw new UnsupportedOperationException("Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + this.toString());
        }

    }
 
}
