package com.galvorix.pato.intercollege.BaseDeDatos;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Serializable para que las pantallas guarden su zona o categoria en los argumentos.
 */
public interface SQLClass extends Serializable {
    /**
     * Funcion abstracta que realiza el llenado de la clase ORM desde una coneccion realizada al servidor previamente.
     *
     * @param rs Conjunto de objetos que se conectaron desde una vista realizada por la base de datos.
     * @throws SQLException En caso de que no se pueda realizar el llenado por problemas en la asignacion de los datos
     */
    public void fillClass(ResultSet rs) throws SQLException;

    /**
     * Funcion que devuelve una consulta de UPDATE de la clase
     *
     * @return SQLStatement de UPDATE
     */
    public String getUpdateStatement();

    /**
     * Funcion que devuelve una consulta de INSERT de la clase
     *
     * @return SQLStatement de INSERT
     */
    public String getInsertStatement();

    /**
     * Devuelve el nombre de la tabla donde se deberian de guardar esos datos
     *
     * @return Tabla donde se va a realizar la insercion, eliminacion o modificacion de los datos
     */
    public String getTableName();

    /**
     * Devuelve el nombre de la vista de la que se leen los datos de la clase
     *
     * @return Nombre de la vista de la clase
     */
    public String getViewName();

    /**
     * Funcion que devuelve una consulta de DELETE de la clase
     *
     * @return SQLStatement de DELETE
     */
    public String getDeleteStatement();

    /**
     * Funcion que checkea que el objeto tenga seteadas todas las entradas necesarias para efectuar la insercion/modificon
     * de datos en la base de datos
     *
     * @param sAccion Accion de la base de datos que estamos realizando (DELETE, INSERT o UPDATE)
     */
    public void checkAtributsState(String sAccion);
}
