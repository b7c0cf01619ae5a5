package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Arbitros implements SQLClass {
    public static String TABLE = "Arbitros";
    public static String VIEW = "VArbitros";

    private int iID;
    private String sNombre = null;

    public Arbitros() {
    }

    public Arbitros(int iID, String sNombre) {
        this.iID = iID;
        this.sNombre = sNombre;
    }

    public Arbitros(ResultSet rs) throws SQLException {
        fillClass(rs);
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

    @Override
    public String toString() {
        return sNombre;
    }

    @Override
    public int hashCode() {
        return 3;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj == null) {
                result = false;
            } else {
                if (getClass() != obj.getClass()) {
                    result = false;
                } else {
                    final Arbitros other = (Arbitros) obj;
                    if (this.iID != other.iID) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Funcion abstracta que realiza el llenado de la clase ORM desde una coneccion realizada al servidor previamente.
     *
     * @param rs Conjunto de objetos que se conectaron desde una vista realizada por la base de datos.
     * @throws SQLException En caso de que no se pueda realizar el llenado por problemas en la asignacion de los datos
     */
    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Funcion que devuelve una consulta de UPDATE de la clase
     *
     * @return SQLStatement de UPDATE
     */
    @Override
    public String getUpdateStatement() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Funcion que devuelve una consulta de INSERT de la clase
     *
     * @return SQLStatement de INSERT
     */
    @Override
    public String getInsertStatement() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Devuelve el nombre de la tabla donde se deberian de guardar esos datos
     *
     * @return Tabla donde se va a realizar la insercion, eliminacion o modificacion de los datos
     */
    @Override
    public String getTableName() {
        return TABLE;
    }

    /**
     * Devuelve el nombre de la vista de la que se leen los datos de la clase
     *
     * @return Nombre de la vista de la clase
     */
    @Override
    public String getViewName() {
        return VIEW;
    }

    /**
     * Funcion que devuelve una consulta de DELETE de la clase
     *
     * @return SQLStatement de DELETE
     */
    @Override
    public String getDeleteStatement() {
        return "DELETE FROM " + TABLE + " WHERE ID" + TABLE + "= " + iID;
    }

    /**
     * Funcion que checkea que el objeto tenga seteadas todas las entradas necesarias para efectuar la insercion/modificon
     * de datos en la base de datos
     *
     * @param sAccion Accion de la base de datos que estamos realizando (DELETE, INSERT o UPDATE)
     */
    @Override
    public void checkAtributsState(String sAccion) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
