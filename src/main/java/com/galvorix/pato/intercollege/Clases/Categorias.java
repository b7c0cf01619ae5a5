package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Categorias implements SQLClass {
    public static String TABLE = "Categorias";
    public static String VIEW = "VCategorias";

    private int iID;
    private String sNombre;
    private int iCantidadFechas;
    private Zonas oZona;
    private int iCantidadEquipos;

    public Categorias() {
        this.iCantidadFechas = -1;
    }

    public Categorias(int iID, String sNombre) {
        this.iID = iID;
        this.sNombre = sNombre;
    }

    public Categorias(ResultSet rs) throws SQLException {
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

    public int getiCantidadFechas() {
        return iCantidadFechas;
    }

    public void setiCantidadFechas(int iFechas) {
        this.iCantidadFechas = iFechas;
    }

    public int getiCantidadEquipos() {
        return iCantidadEquipos;
    }

    public void setiCantidadEquipos(int iCantidadEquipos) {
        this.iCantidadEquipos = iCantidadEquipos;
    }

    public Zonas getoZona() {
        return oZona;
    }

    public void setoZona(Zonas oZona) {
        this.oZona = oZona;
    }

    @Override
    public String toString() {
        return oZona == null ? sNombre
                             : sNombre + " - Zona " + oZona.toString();
    }

    /**
     * Funcion abstracta que realiza el llenado de la clase ORM desde una coneccion realizada al servidor previamente.
     *
     * @param rs Conjunto de objetos que se conectaron desde una vista realizada por la base de datos.
     * @throws SQLException En caso de que no se pueda realizar el llenado por problemas en la asignacion de los datos
     */
    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        this.iCantidadEquipos = rs.getInt("cantEquipos");
        this.iCantidadFechas = rs.getInt("CantidadFechas");
        this.iID = rs.getInt("id" + TABLE);
        this.sNombre = rs.getString("NombreC");
        this.oZona = new Zonas();
        this.oZona.setiID(rs.getInt("id" + Zonas.TABLE));
        this.oZona.setsNombre(rs.getString("NombreZ"));

    }

    /**
     * Funcion que devuelve una consulta de UPDATE de la clase
     *
     * @return SQLStatement de UPDATE
     */
    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");

        String sStatement = " UPDATE " + TABLE + " ";
        sStatement += "SET NombreC='" + sNombre.replace("'", "''") + "'";
        sStatement += ", idZonas=" + oZona.getiID() + " ";
        sStatement += ", CantidadFechas=" + this.iCantidadFechas + " ";

        return sStatement + " where id" + TABLE + "=" + iID + ";";
    }

    /**
     * Funcion que devuelve una consulta de INSERT de la clase
     *
     * @return SQLStatement de INSERT
     */
    @Override
    public String getInsertStatement() {
        checkAtributsState("INSERT");

        String sStatement = " INSERT INTO " + TABLE + " (NombreC, idZonas, CantidadFechas";

        sStatement += ") VALUES (";

        sStatement += "'" + sNombre.replace("'", "''") + "'";
        sStatement += "," + oZona.getiID();
        sStatement += "," + iCantidadFechas;
        return sStatement + ");";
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
        if (sNombre == null || oZona == null || sNombre.isEmpty() || iCantidadFechas == -1) {
            throw new UnsupportedOperationException("Error: " + getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + toString());
        } else {
            if (sAccion.equals("INSERT") || (iID != -1 && sAccion.equals("UPDATE"))) {
                return;
            } else {
                Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), "Error: " + getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + toString());
                throw new UnsupportedOperationException("Error: " + getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + toString());
            }
        }
    }

    @Override
    public int hashCode() {
        return 5;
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
                    final Categorias other = (Categorias) obj;
                    if (this.iID != other.iID) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }
}
