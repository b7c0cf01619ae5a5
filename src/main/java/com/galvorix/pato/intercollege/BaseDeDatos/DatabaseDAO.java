/*
 * Data-access singleton that reads and writes the app's entities (people, tournaments, zones,
 * categories, teams, matches, players and team goals) through JDBC over one shared Connection.
 * Each public method first asks conexion for a new Statement and then runs SQL text. That text
 * comes from the entity itself (getViewName, getInsertStatement, getUpdateStatement) plus the
 * filter text of SQLClauses. The method closes the Statement before returning. Failures never
 * reach the caller: SQLExceptions are handed to Ficheros.Instance().Escribir, and the method
 * returns a default object, an empty or partial list, or false. The constructor is private, so
 * callers reach the shared connection through Instance.
 */
package com.galvorix.pato.intercollege.BaseDeDatos;

import android.annotation.SuppressLint;

import com.galvorix.pato.intercollege.Clases.Categorias;
import com.galvorix.pato.intercollege.Clases.Equipos;
import com.galvorix.pato.intercollege.Clases.GolesEquipos;
import com.galvorix.pato.intercollege.Clases.Jugadores;
import com.galvorix.pato.intercollege.Clases.Partidos;
import com.galvorix.pato.intercollege.Clases.Personas;
import com.galvorix.pato.intercollege.Clases.Torneos;
import com.galvorix.pato.intercollege.Clases.Zonas;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Clase para acceder a la base de datos
 *
 */
public class DatabaseDAO {

    /**
     * Single shared instance, created on the first Instance call and kept for the life of the
     * process.
     */
    private static DatabaseDAO oDatos = null;
    /**
     * Connection shared by every method. It stays null until conexion or conexionConn manages to
     * open one, and while it is null each call tries to open it again.
     */
    Connection conn = null;
    /**
     * Server settings read only by the MySQL case of conexion and by conexionConn; the SQLite path
     * gets its location from DBFiles instead.
     */
    private final String sHost = "203.0.113.10";
    private final String sUser = "example_user";
    private final String sPass = "YOUR_DB_PASSWORD";
    private final String sSchema = "example_schema";
    /**
     * Fixed engine name that selects the branch in conexion. With "SQLite" the MySQL case is never
     * taken, and a value matching no case would leave conn null, so every method would return its
     * empty result.
     */
    private final String sDataBaseEngine = "SQLite";
    /**
     * Driver class loaded only in the MySQL case of conexion.
     */
    String sDriver = "com.mysql.jdbc.Driver";

    /**
     * Constructor de la clase.
     */
    private DatabaseDAO() {
    }

    /**
     * Metodo para crear la instancia de la clase.
     *
     * @return instancia de la clase DatabaseDAO
     */
    public static DatabaseDAO Instance() {
        // The first call builds the object and later calls return the same one, so every caller
        // shares the cached conn.
        if (oDatos == null)
            oDatos = new DatabaseDAO();
        return oDatos;
    }

    /**
     * Suppresses Android lint's new-API check for this method. The method returns a new Statement
     * on the cached connection, opening the connection first when conn is null; sMetodo only
     * labels log entries. It returns null when no connection or Statement can be obtained, so each
     * caller tests for null and must close the Statement it receives.
     */
    @SuppressLint("NewApi")
    private Statement conexion(String sMetodo) {
        Statement statement = null;
        // First use, or an earlier attempt that failed: open the connection for the engine named
        // in sDataBaseEngine.
        if (conn == null) {
            try {
                switch (sDataBaseEngine) {
                    case "MySQL":
                        // Loading the driver class lets DriverManager resolve the jdbc:mysql URL
                        // on the next line.
                        Class.forName(sDriver).newInstance();
                        conn = DriverManager.getConnection("jdbc:mysql://" + sHost + "/" + sSchema, sUser, sPass);
                        break;
                    case "SQLite":
                        // Loading the SQLDroid driver class lets DriverManager resolve the
                        // jdbc:sqldroid URL, which is built from the full database path reported
                        // by DBFiles.
                        Class.forName("org.sqldroid.SQLDroidDriver");
                        String sConn = "jdbc:sqldroid:" + DBFiles.getInstance(null).getsDB_CompletePath();

                        File dbFile = new File(DBFiles.getInstance(null).getsDB_CompletePath());
                        // The connection is opened only if the database file already exists.
                        // Otherwise conn stays null, the method returns null, and the next call
                        // checks for the file again.
                        if (dbFile.exists()) {
                            conn = DriverManager.getConnection(sConn);
                            // desactiva el journal de SQLite
                            try (Statement oStatement = conn.createStatement()) {
                                // Runs once per opened connection, because later calls find conn
                                // set and take the else branch. The try-with-resources block
                                // closes this helper Statement before the caller's Statement is
                                // created.
                                oStatement.execute("PRAGMA journal_mode = OFF");
                            }
                        }
                        break;
                    default:
                        break;
                }
                // si no pudo crearse la conexion, statement queda en null
                if (conn != null) {
                    statement = conn.createStatement();
                }
            } catch (SQLException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " " + sMetodo + ": ", e.getMessage());
            }
        } else {
            try {
                // Connection already open: hand out another Statement on it; the caller owns and
                // closes it.
                statement = conn.createStatement();
            } catch (SQLException ex) {
                Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " " + sMetodo + ": ", ex.getMessage());
            }
        }
        return statement;
    }

    /**
     * Returns conn, opening a MySQL connection with allowMultiQueries only while conn is still
     * null. If conexion has already opened the SQLite connection, that connection is returned
     * unchanged. If the attempt fails, the error is logged and null is returned.
     */
    private Connection conexionConn(String sMetodo) {
        if (conn == null) {
            try {
                conn = DriverManager.getConnection("jdbc:mysql://" + sHost + "/+" + sSchema + "?allowMultiQueries=true", sUser, sPass);
            } catch (SQLException ex) {
                Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " " + sMetodo + ": ", ex.getMessage());
            }
        }
        return conn;
    }

    /**
     * Metodo para chequear si hay conexion con la base de datos
     *
     * @return true si hay conexion, false si no.
     */
    public boolean check() {
        // True whenever conexion can supply a Statement, which with the SQLite engine requires the
        // database file to exist.
        return conexion("Check") != null;
    }

    /**
     * Builds a WHERE clause from parallel arrays: selec holds column expressions and data holds
     * the value at the same index. data must therefore be at least as long as selec and contain no
     * nulls. Null or empty selec yields "". Example: selec {"id =", "nombre"} with data {"5",
     * "Ana"} gives " WHERE id = '5'  AND nombre like 'Ana' ".
     */
    private String obtenerSentenciaWhere(String[] selec, String[] data) {
        String s = "";

        if (selec != null && selec.length != 0) {
            // s is still empty at this point, so the clause always opens with " WHERE ".
            if (s.isEmpty()) {
                s += " WHERE ";
            } else {
                s += " AND ";
            }
            s += agregarContenido(selec[0], data[0]);

            // Index 0 was handled above; each remaining pair is appended with " AND ".
            for (int i = 1; i < selec.length; i++) {
                s += " AND " + agregarContenido(selec[i], data[i]);
            }
        }
        return s;
    }

    /**
     * Turns one column/value pair into a condition. The checks run in order, so column text
     * containing <, > or = takes precedence over the special values. For example, ("fecha >=",
     * "NULL") gives "fecha >= 'NULL' " rather than an IS NULL test.
     */
    private String agregarContenido(String sSelec, String sData) {
        if (sSelec.contains("<") || sSelec.contains(">") || sSelec.contains("=")) {
            // The operator comes from sSelec itself, and the value is quoted with embedded single
            // quotes doubled so it stays one SQL literal: O'Neil becomes 'O''Neil'.
            return sSelec + " '" + sData.replace("'", "''") + "' ";
        }
        // This exact text is inserted unquoted, so the database evaluates the function instead of
        // comparing against a string.
        if (sData.equals("last_insert_id()")) {
            return sSelec + " = " + sData + " ";
        } else if (sData.equals("NULL") || sData.equals("null")) {
            return sSelec + " IS NULL ";
        }
        // The default match uses LIKE, so % and _ inside sData act as wildcards. Example:
        // ("nombre", "A%") matches every name starting with A.
        return sSelec + " like '" + sData.replace("'", "''") + "' ";
    }

    /**
     * Eliminar la/las tuplas con el valor en la columna indicada
     *
     * @param borrado Tabla de la cual se eliminan datos
     * @param sAux    valor del dato a eliminar
     * @param orden   nombre de la columna donde se encuentra el dato
     */
    public void DelDato(SQLClass borrado, String sAux, String orden) {
        // With sAux set, deletes the rows of borrado's table whose column orden equals sAux,
        // doubling single quotes in sAux. orden is inserted as given. With sAux null, runs the
        // full statement returned by borrado.getDeleteStatement. Returns silently when no
        // Statement is available.
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return;
        try {
            if (sAux != null)
                stat.executeUpdate("delete from '" + borrado.getTableName() + "' where " + orden + "='" + sAux.replace("'", "''") + "';");
            else
                stat.executeUpdate(borrado.getDeleteStatement());
        } catch (SQLException ex) {
            // Delete errors are only logged; the caller gets no signal that the delete failed.
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + ": ", ex.getMessage());
        }
        try {
            // Closed in a separate try so that a failed delete still releases the Statement.
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.getMessage());
        }
    }

    /**
     * Returns one Personas read from its view, filtered by oClauses. Every returned row is passed
     * to fillClass on the same object, so the clauses should narrow the query to a single row.
     * With no rows, no connection or a failed query, the caller gets the default-constructed
     * object, never null.
     */
    public Personas getUsuario(SQLClauses oClauses) {
        Personas objeto = new Personas();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        // The clause text is appended directly after the view name, so it must supply its own
        // leading space and keywords; null oClauses means no filter.
        if (oClauses != null)
            s = oClauses.toString();
        try {

            // The view name comes from the instance here, whereas getPersonasList asks
            // SQLTableNames for it.
            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Returns one new Personas per row of the view, in result order. An empty list can mean no
     * rows, no connection or a failed query. If a failure happens mid-read, the rows already added
     * are still returned.
     */
    public ArrayList<Personas> getPersonasList(SQLClauses oClauses) {
        ArrayList<Personas> list = new ArrayList<Personas>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Personas.class) + s + ";");
            while (rs.next()) {
                // The ResultSet constructor reads the current row into a fresh object, so the list
                // entries are independent.
                Personas object = new Personas(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Runs the INSERT text that Personas builds for itself. Returns true only when execute
     * completes without SQLException; the number of affected rows is not checked. A null statement
     * text is logged together with the object's toString and yields false.
     */
    public boolean setPersonas(Personas object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Builds the UPDATE text before asking for a connection, so getUpdateStatement runs even when
     * no Statement is available. Otherwise it follows the setPersonas contract: true only when
     * execute completes without SQLException.
     */
    public boolean updatePersona(Personas object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//TORNEOS//
    public Torneos getTorneo(SQLClauses oClauses) {
        // Same single-object contract as getUsuario, applied to the Torneos view: fillClass runs
        // once per row, and a default Torneos is returned when there are no rows or the query
        // fails.
        Torneos objeto = new Torneos();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * List form for Torneos: one new object per row, an empty list when there is no connection,
     * and a partial list when reading fails midway.
     */
    public ArrayList<Torneos> getTorneosList(SQLClauses oClauses) {
        ArrayList<Torneos> list = new ArrayList<Torneos>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Torneos.class) + s + ";");
            while (rs.next()) {
                Torneos object = new Torneos(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a Torneos using the SQL text it generates. Returns false when no Statement is
     * available, the text is null, or execution throws.
     */
    public boolean setTorneo(Torneos object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a Torneos from its own UPDATE text. The text is built before the connection check,
     * and true means only that execute raised no SQLException.
     */
    public boolean updateTorneo(Torneos object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//ZONAS//
    public Zonas getZona(SQLClauses oClauses) {
        // Reads one Zonas through the shared single-object pattern. The returned object is never
        // null, so callers cannot use null to detect "not found".
        Zonas objeto = new Zonas();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            // The query is the Zonas view name followed by oClauses' text and a semicolon.
            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Collects every Zonas row matching oClauses; result order is whatever the query returns,
     * since no ordering is added here unless oClauses supplies it.
     */
    public ArrayList<Zonas> getZonasList(SQLClauses oClauses) {
        ArrayList<Zonas> list = new ArrayList<Zonas>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Zonas.class) + s + ";");
            while (rs.next()) {
                Zonas object = new Zonas(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a Zonas. The insert text is requested inside the try, after a Statement has been
     * obtained, so it is not built at all when there is no connection.
     */
    public boolean setZona(Zonas object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a Zonas. Success reports only that the statement executed, so an UPDATE matching no
     * row still returns true.
     */
    public boolean updateZona(Zonas object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//CATEGORIAS//
    public Categorias getCategoria(SQLClauses oClauses) {
        // Reads one Categorias. When several rows match, fillClass is applied to each in turn on
        // the same object.
        Categorias objeto = new Categorias();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Lists Categorias rows. The view name comes from SQLTableNames by class rather than from an
     * instance.
     */
    public ArrayList<Categorias> getCategoriasList(SQLClauses oClauses) {
        ArrayList<Categorias> list = new ArrayList<Categorias>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Categorias.class) + s + ";");
            while (rs.next()) {
                Categorias object = new Categorias(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a Categorias built from its own INSERT text. A null text is logged, not executed,
     * and yields false.
     */
    public boolean setCategoria(Categorias object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a Categorias. The Statement is closed in its own try after the update, whether or
     * not the update threw.
     */
    public boolean updateCategoria(Categorias object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//EQUIPOS//
    public Equipos getEquipo(SQLClauses oClauses) {
        // Reads one Equipos using the same fill-per-row approach. An empty result leaves the
        // default Equipos untouched.
        Equipos objeto = new Equipos();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Lists Equipos matching oClauses. oClauses may be null for the whole view, and its text must
     * begin with its own separator.
     */
    public ArrayList<Equipos> getEquiposList(SQLClauses oClauses) {
        ArrayList<Equipos> list = new ArrayList<Equipos>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Equipos.class) + s + ";");
            while (rs.next()) {
                Equipos object = new Equipos(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts an Equipos. false covers three cases: no connection, no INSERT text, and a failed
     * execute.
     */
    public boolean setEquipo(Equipos object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates an Equipos from getUpdateStatement. Exceptions are logged under a label taken from
     * the current thread's stack trace.
     */
    public boolean updateEquipo(Equipos object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//PARTIDOS//
    public Partidos getPartido(SQLClauses oClauses) {
        // Reads one Partidos through the single-object pattern. Callers should filter to one
        // match, since every returned row is applied to the same object.
        Partidos objeto = new Partidos();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Lists Partidos rows. If rs.next or the constructor throws partway through, the partial list
     * gathered so far is returned.
     */
    public ArrayList<Partidos> getPartidosList(SQLClauses oClauses) {
        ArrayList<Partidos> list = new ArrayList<Partidos>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Partidos.class) + s + ";");
            while (rs.next()) {
                Partidos object = new Partidos(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a Partidos. The return value is the only sign of failure, because errors never
     * propagate to the caller.
     */
    public boolean setPartido(Partidos object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a Partidos. The UPDATE text is generated even if conexion then returns null.
     */
    public boolean updatePartido(Partidos object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//JUGADORES//
    public Jugadores getJugador(SQLClauses oClauses) {
        // Reads one Jugadores from its view filtered by oClauses. The result is never null,
        // whatever the query returns.
        Jugadores objeto = new Jugadores();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Lists Jugadores rows, one new object each, in the order the query returns them.
     */
    public ArrayList<Jugadores> getJugadoresList(SQLClauses oClauses) {
        ArrayList<Jugadores> list = new ArrayList<Jugadores>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            ResultSet rs = stat.executeQuery("SELECT * FROM " + SQLTableNames.getViewName(Jugadores.class) + s + ";");
            while (rs.next()) {
                Jugadores object = new Jugadores(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a Jugadores from its generated INSERT text. true means the statement executed
     * without SQLException.
     */
    public boolean setJugador(Jugadores object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a Jugadores. The result is false when there is no Statement, no UPDATE text, or an
     * SQLException during execution.
     */
    public boolean updateJugador(Jugadores object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

//GOLES_Equipos//
    public GolesEquipos getGolEquipo(SQLClauses oClauses) {
        // Reads one GolesEquipos with the same pattern. Its view name comes from the instance's
        // getViewName.
        GolesEquipos objeto = new GolesEquipos();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return objeto;
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        try {

            ResultSet rs = stat.executeQuery("SELECT * FROM " + objeto.getViewName() + s + ";");
            while (rs.next()) {
                objeto.fillClass(rs);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return objeto;
    }

    /**
     * Lists GolesEquipos rows matching oClauses; it has the same empty and partial outcomes as the
     * other list methods.
     */
    public ArrayList<GolesEquipos> getGolesEquiposList(SQLClauses oClauses) {
        ArrayList<GolesEquipos> list = new ArrayList<GolesEquipos>();
        String s = "";
        if (oClauses != null)
            s = oClauses.toString();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return list;
        try {
            // The view name comes from the GolesEquipos.VIEW constant, whereas the other list
            // methods ask SQLTableNames for it.
            ResultSet rs = stat.executeQuery("SELECT * FROM " + GolesEquipos.VIEW + s + ";");
            while (rs.next()) {
                GolesEquipos object = new GolesEquipos(rs);
                list.add(object);
            }
            rs.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return list;
    }

    /**
     * Inserts a GolesEquipos from its generated INSERT text. A null text is logged with the
     * object's toString and yields false.
     */
    public boolean setGolEquipos(GolesEquipos object) {
        boolean succ = false;
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            String sQuery = object.getInsertStatement();
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Insert en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }

    /**
     * Updates a GolesEquipos. Like the other update methods, it builds the SQL first, then gets a
     * Statement, executes, and always closes the Statement.
     */
    public boolean updateGolEquipo(GolesEquipos object) {
        boolean succ = false;
        String sQuery = object.getUpdateStatement();
        Statement stat = conexion(Thread.currentThread().getStackTrace()[1].getMethodName());
        if (stat == null)
            return succ;
        try {
            if (sQuery == null)
                Ficheros.Instance().Escribir("Error creando Update en " + object.getClass(), object.toString());
            else {
                stat.execute(sQuery);
                succ = true;
            }
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        try {
            stat.close();
        } catch (SQLException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName() + " close: ", ex.toString());
        }
        return succ;
    }
}
