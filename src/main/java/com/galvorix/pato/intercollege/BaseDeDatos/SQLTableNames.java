package com.galvorix.pato.intercollege.BaseDeDatos;

import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.Clases.Personas;
import com.galvorix.pato.intercollege.Clases.Torneos;
import com.galvorix.pato.intercollege.Clases.Zonas;

public class SQLTableNames {
    private SQLTableNames() {
    }

    /**
     * Devuelve el nombre de la tabla por la cual se va a hacer un SELECT en la base de datos
     *
     * @param object Nombre de la clase que se va a realizar el select de la base de datos
     * @return Nombre de la tabla con la que se va a realizar el select
     */
    public static String getTableName(Class object) {
        String TableName;
        if (object.equals(Personas.class)) {
            TableName = Personas.TABLE;
        } else if (object.equals(Torneos.class)) {
            TableName = Torneos.TABLE;
        } else if (object.equals(Zonas.class)) {
            TableName = Zonas.TABLE;
        } else if (object.equals(Categorias.class)) {
            TableName = Categorias.TABLE;
        } else if (object.equals(Equipos.class)) {
            TableName = Equipos.TABLE;
        } else if (object.equals(Partidos.class)) {
            TableName = Partidos.TABLE;
        } else if (object.equals(Jugadores.class)) {
            TableName = Jugadores.TABLE;
        } else {
            throw new UnsupportedOperationException("Tabla no declarada en SQLTableNames: " + object.getName());
        }
        return TableName;
    }

    /**
     * Devuelve el nombre de la VISTA por la cual se va a hacer un SELECT en la base de datos
     *
     * @param object Nombre de la clase que se va a realizar el select de la base de datos
     * @return Nombre de la VISTA con la que se va a realizar el select
     */
    public static String getViewName(Class object) {
        String VName;
        if (object.equals(Personas.class)) {
            VName = Personas.VIEW;
        } else if (object.equals(Torneos.class)) {
            VName = Torneos.VIEW;
        } else if (object.equals(Zonas.class)) {
            VName = Zonas.VIEW;
        } else if (object.equals(Categorias.class)) {
            VName = Categorias.VIEW;
        } else if (object.equals(Equipos.class)) {
            VName = Equipos.VIEW;
        } else if (object.equals(Partidos.class)) {
            VName = Partidos.VIEW;
        } else if (object.equals(Jugadores.class)) {
            VName = Jugadores.VIEW;
        } else {
            throw new UnsupportedOperationException("Vista no declarada en SQLTableNames: " + object.getName());
        }
        return VName;
    }
}
