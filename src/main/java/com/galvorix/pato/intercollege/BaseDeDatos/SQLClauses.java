/*
 * Collects column/value pairs, optional joiners, an order, an offset and a limit, and toString
 * renders them as the tail of a query: WHERE conditions, then ORDER BY, OFFSET and LIMIT. Columns
 * and values pair up by list index, and add keeps the two lists in step.
 */
package com.galvorix.pato.intercollege.BaseDeDatos;

import java.util.ArrayList;

public class SQLClauses {

    private ArrayList<String> lColumns = new ArrayList<>();
    private ArrayList<String> lValues = new ArrayList<>();
    /**
     * When this stays null, every pair after the first is joined with AND; otherwise entry i gives
     * the joiner placed before pair i.
     */
    private ArrayList<String> lCondicion;
    private String sOrder;
    /**
     * A value of -1 means unset, and toString then leaves out the clause; any other value, 0
     * included, is written.
     */
    private int iLimit = -1;
    private int iOffset = -1;

    public void add(String sColumn, String sValue) {
        addColumn(sColumn);
        addValue(sValue);
    }

    public void add(String sColumn, String sValue, String sCondicion) {
        addColumn(sColumn);
        addValue(sValue);
        addCondicion(sCondicion);
    }

    public void addColumn(String sColumn) {
        if (lColumns == null) {
            lColumns = new ArrayList<>();
        }
        lColumns.add(sColumn);
    }


    public void addValue(String sValue) {
        if (lValues == null) {
            lValues = new ArrayList<>();
        }
        lValues.add(sValue);
    }

    public void addCondicion(String sCondicion) {
        if (lCondicion == null) {
            lCondicion = new ArrayList<>();
        }
        lCondicion.add(sCondicion);
    }

    public ArrayList<String> getlColumns() {
        return lColumns;
    }

    public void setlColumns(ArrayList<String> lColumns) {
        this.lColumns = lColumns;
    }

    public ArrayList<String> getlValues() {
        return lValues;
    }

    public void setlValues(ArrayList<String> lValues) {
        this.lValues = lValues;
    }

    public String getsOrder() {
        return sOrder;
    }

    public void setsOrder(String sOrder) {
        this.sOrder = sOrder;
    }

    public int getiLimit() {
        return iLimit;
    }

    public void setiLimit(int iLimit) {
        this.iLimit = iLimit;
    }

    public int getiOffset() {
        return iOffset;
    }

    public void setiOffset(int iOffset) {
        this.iOffset = iOffset;
    }

    @Override
    public String toString() {
        // Because this starts empty, the check below always takes the WHERE branch for the first
        // pair.
        String sStatement = "";

        // Tiene los datos necesarios para organizar los campos by
        // los cuales se va a querer responder la consulta
        if (this.lValues != null && !this.lValues.isEmpty()) {

            // Primero chequeamos si ya se agrego algun campo con el "where",
            // para ver si hacemos un and, un or o ninguno
            if (sStatement.isEmpty()) {
                // where
                sStatement += " WHERE ";
            } else // and
             if (lCondicion == null) {
                    sStatement += " AND ";
                } else {
                    sStatement += lCondicion.get(0);
                }

            sStatement += agregarContenido(lColumns.get(0), lValues.get(0));

            // The loop runs to lColumns.size(), so lValues (and lCondicion, when set) must hold at
            // least as many entries, or get throws IndexOutOfBoundsException.
            for (int i = 1; i < lColumns.size(); i++) {
                if (lCondicion == null) {
                    sStatement += " AND ";
                } else {
                    sStatement += " " + lCondicion.get(i) + " ";
                }

                // Example: add("Nombre","Ana") then add("idZonas =","3") renders " WHERE Nombre
                // like 'Ana'  AND idZonas = '3' ".
                sStatement += agregarContenido(lColumns.get(i), lValues.get(i));
            }
        }

        if (sOrder != null && !sOrder.isEmpty()) {
            sStatement += " ORDER BY " + sOrder + " ";
        }

        // Agregamos el Offset si fue cargado
        if (iOffset != -1) {
            sStatement += " OFFSET " + iOffset + " ";
        }

        // Agregamos el Limit si fue cargado
        if (iLimit != -1) {
            sStatement += " LIMIT " + iLimit + " ";
        }

        return sStatement;
    }

    /**
     * Picks the comparison from the text. A column containing <, > or = already carries its
     * operator, so only the quoted value follows; "last_insert_id()" is compared unquoted with =;
     * "NULL" or "null" becomes IS NULL; anything else uses LIKE. Single quotes in quoted values
     * are doubled, so "O'Hara" becomes 'O''Hara'.
     */
    private String agregarContenido(String sSelec, String sData) {

        if (sSelec.contains("<") || sSelec.contains(">") || sSelec.contains("=")) {

            sSelec += " '" + sData.replace("'", "''") + "' ";

        } else if (sData.equals("last_insert_id()")) {

            sSelec += " = " + sData + " ";

        } else if (sData.equals("NULL") || sData.equals("null")) {

            sSelec += " IS NULL ";

        } else {

            sSelec += " like '" + sData.replace("'", "''") + "' ";

        }

        return sSelec;
    }
}
