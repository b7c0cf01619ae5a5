/*
 * Represents a user account stored in the Usuarios table and read from the VUsuarios view, tied to
 * one tournament. fillClass builds the nested Torneos from the same result row. The insert and
 * update builders run checkAtributsState, which requires name, password, email and tournament to
 * be present and non-empty. They then quote the text fields after passing them through escapar.
 * The Facebook link is optional and is written only when non-empty.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Personas implements SQLClass{
    
    private int iID;
    private String sNombre;
    private String sLinkFacebook;
    private String sPassword;
    private String sEmail;
    private Torneos oTorneo;
    public static String TABLE = "Usuarios";
    public static String VIEW = "VUsuarios";

    public Personas(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    public Personas() {
        // -1 marks an account not yet stored; an UPDATE is refused until a real id is set.
        iID=-1;
    }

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

    public String getsLinkFacebook() {
        return sLinkFacebook;
    }

    public void setsLinkFacebook(String sLinkFacebook) {
        this.sLinkFacebook = sLinkFacebook;
    }

    public String getsPassword() {
        return sPassword;
    }

    public void setsPassword(String sPassword) {
        this.sPassword = sPassword;
    }

    public String getsEmail() {
        return sEmail;
    }

    public void setsEmail(String sEmail) {
        this.sEmail = sEmail;
    }

    public Torneos getoTorneo() {
        return oTorneo;
    }

    public void setoTorneo(Torneos oTorneo) {
        this.oTorneo = oTorneo;
    }

    // Duplica las comillas simples para que el valor no pueda cerrar el literal SQL
    private static String escapar(String sValor) {
        return sValor == null ? null : sValor.replace("'", "''");
    }

    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        this.sEmail=rs.getString("Email");
        this.iID=rs.getInt("id"+TABLE);
        // The tournament is built from this same row rather than from a separate query.
        this.oTorneo = new Torneos(rs);
        this.sLinkFacebook=rs.getString("linkFacebook");
        this.sNombre=rs.getString("NombreU");
        this.sPassword=rs.getString("password");
    }

    @Override
    public String getInsertStatement() {
        this.checkAtributsState("INSERT");
        String sStatement = " INSERT INTO "+TABLE+" (NombreU, Password, Email, idTorneos";
        // The linkFacebook column and its value share this exact condition, which keeps the VALUES
        // list aligned with the column list.
        if (sLinkFacebook!=null && !sLinkFacebook.isEmpty())
            sStatement+=", linkFacebook";
        sStatement+=") VALUES (";
        sStatement+= "'"+escapar(sNombre)+"'";
        sStatement+= ",'"+escapar(sPassword)+"'";
        sStatement+= ",'"+escapar(sEmail)+"'";
        // The tournament id is an int written unquoted, so it does not go through escapar.
        sStatement+= ","+oTorneo.getiID();
        if (sLinkFacebook!=null && !sLinkFacebook.isEmpty())
            sStatement+=",'"+escapar(sLinkFacebook)+"'";
        sStatement+=");";
    return sStatement;
    }

    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");
        String sStatement;
        sStatement = " UPDATE "+TABLE+" ";
        sStatement+= "SET NombreU='"+escapar(sNombre)+"'";
        sStatement+= ", Password='"+escapar(sPassword)+"' ";
        sStatement+= ", Email='"+escapar(sEmail)+"' ";
        sStatement+= ", idTorneos="+oTorneo.getiID()+" ";
        // A null or empty link leaves linkFacebook out of SET, so the stored link is kept rather
        // than cleared.
        if (sLinkFacebook!=null && !sLinkFacebook.isEmpty())
            sStatement+=", linkFacebook='"+escapar(sLinkFacebook)+"' ";
        sStatement+= " where id"+TABLE+"="+iID+";";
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
        // Empty strings fail just as nulls do. INSERT ignores the id, UPDATE needs one other than
        // -1, and any other action string is rejected.
        if (sEmail==null || sNombre==null || sPassword==null || oTorneo==null || sEmail.isEmpty() || sNombre.isEmpty() || sPassword.isEmpty() || (!sAccion.equals("INSERT") && (iID==-1 || !sAccion.equals("UPDATE")))) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), "Error: " + this.getClass().getName() + " no esta completa para "+sAccion+". Datos: "+this.toString());
            throw new UnsupportedOperationException("Error: " + this.getClass().getName() + " no esta completa para "+sAccion+". Datos: "+this.toString());
        }
    }

    @Override
    public String getDeleteStatement() {
        return "DELETE FROM "+TABLE+" WHERE ID"+TABLE+"= "+iID;
    }

}
