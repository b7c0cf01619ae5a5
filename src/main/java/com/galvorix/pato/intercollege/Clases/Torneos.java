/*
 * Maps one tournament row to fields and back to SQL text. fillClass copies idTorneos, NombreT,
 * FechaInicio and FechaFinal from a ResultSet, and the statement builders turn the fields into
 * INSERT, UPDATE or DELETE strings against the Torneos table. Both INSERT and UPDATE first go
 * through checkAtributsState, which throws when the name is missing or, for UPDATE, when iID still
 * holds -1. So a row read from the database, or an id set through setiID, is needed before an
 * UPDATE can be built. Equality rests on iID alone.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Dates;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public class Torneos implements SQLClass {

    public static String TABLE = "Torneos";
    public static String VIEW = "Torneos";

    // Atributos
    private int iID;
    private String sNombre;
    private Date oFechaInicio,oFechaFinal;

    // Constructores
    public Torneos() {
        // -1 marks a tournament not yet stored, and checkAtributsState refuses UPDATE while iID
        // stays at that value.
        iID = -1;
    }


    public Torneos(ResultSet rs) throws SQLException {
        iID = -1;
        fillClass(rs);
    }

    // Getters Setters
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

    public Date getoFechaInicio() {
        return oFechaInicio;
    }

    public void setoFechaInicio(Date oFechaInicio) {
        this.oFechaInicio = oFechaInicio;
    }

    public Date getoFechaFinal() {
        return oFechaFinal;
    }

    public void setoFechaFinal(Date oFechaFinal) {
        this.oFechaFinal = oFechaFinal;
    }

    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        iID = rs.getInt("idTorneos");
        oFechaFinal = rs.getDate("FechaFinal");
        oFechaInicio = rs.getDate("FechaInicio");
        sNombre = rs.getString("NombreT");
    }

    @Override
    public String getInsertStatement() {
        checkAtributsState("INSERT");

        String sStatement;

        // Columns and values are appended under the same null checks and in the same order, so
        // they stay paired. With only FechaInicio set and the name Copa, the text reads INSERT
        // INTO Torneos (NombreT, FechaInicio) VALUES ('Copa', followed by the date as Dates.sdDias
        // formats it.
        sStatement  = " INSERT INTO "+TABLE+" (NombreT";
        if(oFechaInicio!= null)
            sStatement+= ", FechaInicio";
        if(oFechaFinal!= null)
            sStatement+= ", FechaFinal";

        sStatement+= ") VALUES (";

        // Comillas simples duplicadas para no romper el literal SQL
        sStatement+= "'" + sNombre.replace("'", "''") + "'";
        if(oFechaInicio!= null)
            sStatement+= ",'" + Dates.sdDias.format(oFechaInicio) + "'";
        if(oFechaFinal!= null)
            sStatement+= ",'" + Dates.sdDias.format(oFechaFinal) + "'";

        sStatement+=");";

        return sStatement;    }

    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");

        String sStatement;

        sStatement = " UPDATE " + TABLE + " ";

        sStatement    += "SET NombreT='" + sNombre.replace("'", "''") + "'";

        // A null date is left out of SET, so the stored value stays as it was rather than being
        // cleared.
        if(oFechaInicio != null)
            sStatement += ", FechaInicio='" + Dates.sdDias.format(oFechaInicio) + "' ";

        if(oFechaFinal != null)
            sStatement += ", FechaFinal='" + Dates.sdDias.format(oFechaFinal) + "' ";

        // With iID 4 the statement ends in where idTorneos=4;, the same column fillClass reads the
        // id from.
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
        // Passes only when the name is non-empty and the action is either INSERT or UPDATE with
        // iID other than -1; any other action string fails. The failure is written through
        // Ficheros before the exception is thrown.
        if( sNombre == null || sNombre.isEmpty() || !(sAccion.equals("INSERT") || (iID != -1 && sAccion.equals("UPDATE"))))  {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(),  "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + toString());
            throw new UnsupportedOperationException( "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " +toString());
        }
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
        // Every Torneos hashes to 5, which agrees with equals comparing by iID, since equal
        // objects then always share a hash.
        return 5;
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
            final Torneos other = (Torneos) obj;
            if (iID != other.iID) {
                igual = false;
            }
        }
        return igual;
    }
}
