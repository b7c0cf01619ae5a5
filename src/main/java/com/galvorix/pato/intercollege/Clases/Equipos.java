package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Equipos implements SQLClass {
    public static String TABLE = "Equipos";
    public static String VIEW = "VEquipos";

    private int iID;
    private String sNombre;
    private Categorias oCategoria;
    private int iFechasJugadas;
    private int iPuntos;
    private int iGolAFavor;
    private int iGolEnContra;

    public Equipos(int iID, String sNombre) {
        this.iID = iID;
        this.sNombre = sNombre;
    }

    public Equipos(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    public Equipos() {
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public int getiPuntos() {
        return iPuntos;
    }

    public void setiPuntos(int iPuntos) {
        this.iPuntos = iPuntos;
    }

    public int getiGolAFavor() {
        return iGolAFavor;
    }

    public void setiGolAFavor(int iGolAFavor) {
        this.iGolAFavor = iGolAFavor;
    }

    public int getiGolEnContra() {
        return iGolEnContra;
    }

    public void setiGolEnContra(int iGolEnContra) {
        this.iGolEnContra = iGolEnContra;
    }

    public String getsNombre() {
        return sNombre;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public Categorias getoCategoria() {
        return oCategoria;
    }

    public void setoCategoria(Categorias oCategoria) {
        this.oCategoria = oCategoria;
    }

    public int getiFechasJugadas() {
        return iFechasJugadas;
    }

    public void setiFechasJugadas(int iFechasJugadas) {
        this.iFechasJugadas = iFechasJugadas;
    }

    @Override
    public String toString() {
        return sNombre;
    }

    @Override
    public int hashCode() {
        return 7;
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
                    final Equipos other = (Equipos) obj;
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
        this.iFechasJugadas = rs.getInt("fechasJugadas");
        this.iGolAFavor = rs.getInt("GolesFavor");
        this.iGolEnContra = rs.getInt("GolesContra");
        this.iPuntos = rs.getInt("puntos");
        this.iID = rs.getInt("id" + TABLE);
        this.sNombre = rs.getString("NombreE");
        this.oCategoria = new Categorias();
        this.oCategoria.setiID(rs.getInt("id" + Categorias.TABLE));
        this.oCategoria.setsNombre(rs.getString("NombreC"));
        Zonas oZona = new Zonas();
        oZona.setsNombre(rs.getString("NombreZ"));
        oZona.setiID(rs.getInt("id" + Zonas.TABLE));
        this.oCategoria.setoZona(oZona);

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
        sStatement += "SET NombreE='" + sNombre.replace("'", "''") + "'";
        sStatement += ", idCategorias=" + oCategoria.getiID() + " ";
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

        String sStatement = " INSERT INTO " + TABLE + " (NombreE, idCategorias";
        sStatement += ") VALUES (";

        sStatement += "'" + sNombre.replace("'", "''") + "'";
        sStatement += "," + oCategoria.getiID();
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
        if (sNombre == null || oCategoria == null || sNombre.isEmpty()) {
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
}
