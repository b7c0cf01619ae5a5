/*
 * Tests the text SQLClauses builds. Nothing added gives an empty string, and ORDER BY and LIMIT
 * are appended. Columns are joined by AND or by a given connector. Each value is written according
 * to its form: an operator in the column name, a function, NULL, or quoted text with its
 * apostrophes doubled.
 */
package com.galvorix.pato.intercollege.BaseDeDatos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Las clausulas WHERE, ORDER BY y LIMIT que arman las consultas de DatabaseDAO.
 */
public class SQLClausesTest {

    @Test
    public void sinValoresNoHayWhere() {
        SQLClauses oClauses = new SQLClauses();
        // With nothing added there is no WHERE at all, so the text can be appended to a query as
        // it is.
        assertEquals("", oClauses.toString());
        oClauses.setsOrder("Puntos DESC");
        oClauses.setiLimit(3);
        // Each piece brings its own surrounding spaces, hence the two spaces before LIMIT.
        assertEquals(" ORDER BY Puntos DESC  LIMIT 3 ", oClauses.toString());
    }

    @Test
    public void variasColumnasSeUnenConAndOConLaCondicionDada() {
        SQLClauses oClauses = new SQLClauses();
        oClauses.add("idCategorias", "1");
        oClauses.add("Semana", "2");
        assertEquals(" WHERE idCategorias like '1'  AND Semana like '2' ", oClauses.toString());

        SQLClauses oCondiciones = new SQLClauses();
        // The first connector is empty because nothing precedes it. The second, OR, replaces the
        // default AND.
        oCondiciones.add("NombreE", "Leones", "");
        oCondiciones.add("NombreE", "Tigres", "OR");
        assertEquals(" WHERE NombreE like 'Leones'  OR NombreE like 'Tigres' ", oCondiciones.toString());
    }

    @Test
    public void cadaValorSeAgregaSegunSuForma() {
        SQLClauses oClauses = new SQLClauses();
        // A column ending in ">" keeps that operator with a quoted value. last_insert_id() is
        // written with "=" and no quotes. "NULL" becomes IS NULL. The apostrophe in O'Higgins is
        // doubled.
        oClauses.add("puntos >", "3");
        oClauses.add("idEquipos", "last_insert_id()");
        oClauses.add("Hora", "NULL");
        oClauses.add("NombreE", "O'Higgins");
        assertEquals(" WHERE puntos > '3'  AND idEquipos = last_insert_id()  AND Hora IS NULL "
                + " AND NombreE like 'O''Higgins' ", oClauses.toString());

        // Un valor que solo contiene el nombre de la funcion va entre comillas, como cualquier texto.
        SQLClauses oTexto = new SQLClauses();
        oTexto.add("NombreE", "Tigres last_insert_id()");
        assertEquals(" WHERE NombreE like 'Tigres last_insert_id()' ", oTexto.toString());
    }
}
