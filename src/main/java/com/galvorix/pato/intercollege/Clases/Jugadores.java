/*
 * Represents a player as read from the VJugadores view, including the team and a goal tally.
 * fillClass is its only link to the database, since the statement builders return null and the
 * state check does nothing. Goles points to a player, and Partidos.getiGoles compares that
 * player's team with the match teams to decide which side a goal counts for. Equality rests on the
 * id alone.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Jugadores implements SQLClass {

    public static String TABLE = "Jugadores";
    public static String VIEW = "VJugadores";

    private Equipos oEquipo;
    private int iCantidadGoles = 0;
    private int iID;
    private String sNombre;
    private String sPosicion;

    public Jugadores() {
    }

    /**
     * Leaves sNombre null, so toString returns null for players built this way.
     */
    public Jugadores(int iID, String sPosicion) {
        this.iID = iID;
        this.sPosicion = sPosicion;
    }

    public Jugadores(String sNombre) {
        this.sNombre = sNombre;
    }

    public Jugadores(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    public String getsNombre() {
        return sNombre;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public String getsPosicion() {
        return sPosicion;
    }

    public void setsPosicion(String sPosicion) {
        this.sPosicion = sPosicion;
    }

    public Equipos getoEquipo() {
        return oEquipo;
    }

    public void setoEquipo(Equipos oEquipo) {
        this.oEquipo = oEquipo;
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public int getiCantidadGoles() {
        return iCantidadGoles;
    }

    public void setiCantidadGoles(int iGoles) {
        this.iCantidadGoles = iGoles;
    }

    @Override
    public String toString() {
        return sNombre;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which compares only iID; every player
        // lands in the same bucket of a hash-based collection.
        return 5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Jugadores other = (Jugadores) obj;
        // Name, position, team and goals are ignored, so two players with id 4 are equal whatever
        // else differs.
        if (this.iID != other.iID) {
            return false;
        }
        return true;
    }

    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        this.iID = rs.getInt("id" + TABLE);
        this.sNombre = rs.getString("NombreJ");
        this.sPosicion = rs.getString("Posicion");
        this.iCantidadGoles = rs.getInt("Goles");
        // The team id column name is built from Equipos.TABLE, so renaming that constant changes
        // which column is read.
        this.oEquipo = new Equipos(rs.getInt("id" + Equipos.TABLE), rs.getString("NombreE"));
    }

    @Override
    public String getUpdateStatement() {
        return null;
    }

    @Override
    public String getInsertStatement() {
        return null;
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
        return null;
    }

    @Override
    public void checkAtributsState(String sAccion) {

    }

}
