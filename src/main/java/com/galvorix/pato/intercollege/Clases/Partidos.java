/*
 * Models a fixture between two teams and maps it to the Partidos table. fillClass reads a
 * VPartidos row, including both teams, the category and its zone. It then seeds listGolesEquipos
 * with one GolesEquipos entry per goal from the Goles1 and Goles2 columns, so the score can later
 * be edited goal by goal through addGol. getiGoles reads the score back from the goal lists when
 * they hold anything, and otherwise falls back to the raw counts in iGoles. The insert and update
 * builders call checkAtributsState first and append optional columns only when their objects are
 * set.
 */
package com.galvorix.pato.intercollege.Clases;

import com.galvorix.pato.intercollege.BaseDeDatos.SQLClass;
import com.galvorix.pato.intercollege.Utilidades.Dates;
import com.galvorix.pato.intercollege.Utilidades.Ficheros;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;

public class Partidos implements SQLClass {

    public static String TABLE = "Partidos";
    public static String VIEW = "VPartidos";
    private boolean Jugado;
    /**
     * Stored score: index 0 is the first team and index 1 the second. getiGoles returns it only
     * when no goal lists are usable.
     */
    private int[] iGoles;
    private Arbitros oArbitro;
    private Canchas oCancha;
    private Categorias oCategoria;
    private Date oFecha, oHora;
    /**
     * The code always indexes this array with 0 and 1; a team index outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    private Equipos[] Equipos;
    private int iID, iSemana;
    /**
     * Both lists stay null until the first addGol call that needs them.
     */
    ArrayList<Goles> listGoles;
    ArrayList<GolesEquipos> listGolesEquipos;

    public boolean isJugado() {
        return Jugado;
    }

    public void setJugado(boolean Jugado) {
        this.Jugado = Jugado;
    }

    public Partidos(ResultSet rs) throws SQLException {
        fillClass(rs);
    }

    public Partidos(int iID) {
        this.iID = iID;
        // Starts at 0-0 so getiGoles has a value to return before any goal is recorded.
        iGoles = new int[]{0, 0};
    }

    public Partidos() {
        super();
        iGoles = new int[]{0, 0};
    }

    public Date getoFecha() {
        return oFecha;
    }

    public void setoFecha(Date oFecha) {
        this.oFecha = oFecha;
    }

    public int getiSemana() {
        return iSemana;
    }

    public void setiSemana(int iSemana) {
        this.iSemana = iSemana;
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public Categorias getoCategoria() {
        return oCategoria;
    }

    public void setoCategoria(Categorias oCategoria) {
        this.oCategoria = oCategoria;
    }

    public ArrayList<Goles> getListGoles() {
        return listGoles;
    }

    public void setListGoles(ArrayList<Goles> listEquipos) {
        this.listGoles = listEquipos;
    }

    public ArrayList<GolesEquipos> getListGolesEquipos() {
        return listGolesEquipos;
    }

    public void setListGolesEquipos(ArrayList<GolesEquipos> listGolesEquipos) {
        this.listGolesEquipos = listGolesEquipos;
    }

    /**
     * Requires Equipos to be set, because the team is looked up by index. With deleteBefore,
     * entries whose team id matches are removed first, so addGol(0, 2, true) leaves exactly two
     * entries for the first team. Without it, the new entries are added to those already there. A
     * count of zero or less adds nothing.
     */
    public void addGol(int iEquipo, int iCantidad, boolean deleteBefore) {
        if (listGolesEquipos == null) {
            listGolesEquipos = new ArrayList<>();
        }
        if (deleteBefore) {
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is being walked.
            Iterator<GolesEquipos> it = listGolesEquipos.iterator();
            while (it.hasNext()) {
                GolesEquipos t = it.next();
                if (t.getoEquipo().getiID() == Equipos[iEquipo].getiID()) {
                    it.remove();
                }
            }
        }
        for (int i = 0; i < iCantidad; i++) {
            GolesEquipos oGoles = new GolesEquipos();
            oGoles.setoEquipo(Equipos[iEquipo]);
            // New entries keep id -1 and point back to this match, which gives
            // GolesEquipos.getInsertStatement what it needs.
            oGoles.setoPartido(this);
            listGolesEquipos.add(oGoles);
        }

    }

    public void addGol(int iEquipo, boolean deleteBefore) {
        addGol(iEquipo, 1, deleteBefore);
    }

    public void addGol(Goles oGol) {
        if (listGoles == null) {
            listGoles = new ArrayList<>();
        }
        listGoles.add(oGol);
    }

    public void addGol(GolesEquipos oGol) {
        if (listGolesEquipos == null) {
            listGolesEquipos = new ArrayList<>();
        }
        listGolesEquipos.add(oGol);
    }

    public Arbitros getoArbitro() {
        return oArbitro;
    }

    public void setoArbitro(Arbitros oArbitro) {
        this.oArbitro = oArbitro;
    }

    public Canchas getoCancha() {
        return oCancha;
    }

    public void setoCancha(Canchas oCancha) {
        this.oCancha = oCancha;
    }

    public Date getoHora() {
        return oHora;
    }

    public void setoHora(Date oHora) {
        this.oHora = oHora;
    }

    public Equipos[] getEquipos() {
        return Equipos;
    }

    public void setEquipos(Equipos[] Equipos) {
        this.Equipos = Equipos;
    }

    public int getiGoles(final int iEquipo) {
        // Falls back to iGoles when both goal lists are null or empty, or when either team is
        // missing, so a match without goal detail still reports its stored score.
        if ((listGoles == null || listGoles.isEmpty()) && (listGolesEquipos == null || listGolesEquipos.isEmpty()) || Equipos==null || Equipos[0]==null || Equipos[1]==null) {
            return iGoles[iEquipo];
        }
        int iCant = 0;
        if (listGoles != null && !listGoles.isEmpty()) {
            // CollectionUtils.filter removes non-matching elements in place, so the filter runs on
            // a copy and listGoles stays intact.
            ArrayList<Goles> list = new ArrayList<>(listGoles);
            CollectionUtils.filter(list, new Predicate() {
                @Override
                public boolean evaluate(Object o) {
                    Goles oGol = (Goles) o;
                    return (oGol.getoJugador().getoEquipo() == null ? oGol.getoJugador().getiID()==iEquipo : oGol.getoJugador().getoEquipo().equals(Equipos[iEquipo]));
                }
            });
            iCant += list.size();
        }
        if (listGolesEquipos != null && !listGolesEquipos.isEmpty()) {
            ArrayList<GolesEquipos> list = new ArrayList<>(listGolesEquipos);
            CollectionUtils.filter(list, new Predicate() {
                @Override
                public boolean evaluate(Object o) {
                    GolesEquipos oGol = (GolesEquipos) o;
                    // Entries seeded by fillClass or addGol hold the very same Equipos object, so
                    // they match here. With Goles1=3, Goles2=1 and no player goals, getiGoles(0)
                    // gives 3 and getiGoles(1) gives 1.
                    return (oGol.getoEquipo().equals(Equipos[iEquipo]));
                }
            });
            // Player goals and team goals for the side are added together.
            iCant += list.size();
        }
        return iCant;
    }
    @Override
    public void fillClass(ResultSet rs) throws SQLException {
        this.iID = rs.getInt("id" + TABLE);
        this.iSemana = rs.getInt("Semana");
        // Both dates share one try block. If Fecha cannot be parsed, the exception is logged and
        // not rethrown, Hora is skipped, and the rest of the row is still read. A null oFecha then
        // makes checkAtributsState reject any insert or update.
        try {
            this.oFecha = Dates.sdDias.parse(rs.getString("Fecha"));
            String sHora = rs.getString("Hora");
            // Hora is optional in the row, so a null column leaves oHora unset.
            if (sHora != null) {
                this.oHora = Dates.sdHoras.parse(sHora);
            }

        } catch (ParseException ex) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), ex.toString());
        }
        // Equipos must be assigned before the loop below, because addGol looks teams up in this
        // array.
        this.Equipos = new Equipos[]{new Equipos(rs.getInt("Equipo1"), rs.getString("Nombre1")),
            new Equipos(rs.getInt("Equipo2"), rs.getString("Nombre2"))};
        this.oCategoria = new Categorias(rs.getInt("idCategorias"), rs.getString("NombreC"));
        this.oCategoria.setoZona(new Zonas(rs.getInt("idZonas"), rs.getString("NombreZ")));
        // Any value other than 1 reads as not played.
        this.Jugado = rs.getInt("jugado") == 1;
        this.iGoles = new int[]{rs.getInt("Goles1"), rs.getInt("Goles2")};
        for (int i = 0; i < 2; i++) {
            // Turns the stored counts into per-goal entries, which are appended to whatever the
            // list already holds.
            this.addGol(i, iGoles[i], false);
        }
    }

    @Override
    public String getUpdateStatement() {
        checkAtributsState("UPDATE");
        String sStatement;
        sStatement = " UPDATE " + TABLE + " ";
        // Optional columns are added only when their object is set, so a null referee or field
        // leaves that stored column untouched.
        sStatement += "SET idCategorias=" + oCategoria.getiID();
        sStatement += ", Semana=" + iSemana;
        sStatement += ", Fecha='" + Dates.sdDias.format(oFecha) + "' ";
        if (oHora != null) {
            sStatement += ", Hora='" + Dates.sdHoras.format(oHora) + "' ";
        }
        sStatement += ", Equipo1=" + Equipos[0].getiID() + " ";
        sStatement += ", Equipo2=" + Equipos[1].getiID() + " ";
        if (Jugado) {
            sStatement += ", jugado=1 ";
        } else {
            sStatement += ", jugado=0 ";
        }
        if (oArbitro != null) {
            sStatement += ", idArbitros=" + oArbitro.getiID();
        }
        if (oCancha != null) {
            sStatement += ", idCanchas=" + oCancha.getiID();
        }
        if (oHora != null) {
            sStatement += ", Hora='" + Dates.sdHoras.format(oHora) + "' ";
        }
        // The key column is idPartidos, built from TABLE.
        sStatement += " where id" + TABLE + "=" + iID + ";";
        return sStatement;
    }

    @Override
    public String getInsertStatement() {
        checkAtributsState("INSERT");
        String sStatement;
        // Optional column names here and their values below are guarded by the same null checks in
        // the same order. Changing one side without the other misaligns the VALUES list.
        sStatement = " INSERT INTO " + TABLE + " (idCategorias, Semana, Fecha, Equipo1, Equipo2, Jugado";
        if (oArbitro != null) {
            sStatement += ", idArbitros";
        }
        if (oCancha != null) {
            sStatement += ", idCanchas";
        }
        if (oHora != null) {
            sStatement += ", " + "Hora";
        }
        sStatement += ") VALUES (";
        sStatement += "'" + oCategoria.getiID() + "'";
        sStatement += ",'" + iSemana + "'";
        sStatement += ",'" + Dates.sdDias.format(oFecha) + "'";
        sStatement += "," + Equipos[0].getiID();
        sStatement += "," + Equipos[1].getiID();
        if (Jugado) {
            sStatement += ",1";
        } else {
            sStatement += ",0";
        }
        if (oArbitro != null) {
            sStatement += "," + oArbitro.getiID();
        }
        if (oCancha != null) {
            sStatement += "," + oCancha.getiID();
        }
        if (oHora != null) {
            sStatement += ",'" + Dates.sdHoras.format(oHora) + "'";
        }
        sStatement += ");";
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
    public String getDeleteStatement() {
        return "DELETE FROM " + TABLE + " WHERE ID" + TABLE + "= " + iID;
    }

    @Override
    public void checkAtributsState(String sAccion) {
        // Beyond the required fields, only INSERT and UPDATE can pass, and UPDATE also needs an id
        // other than -1.
        if (oCategoria == null || oFecha == null || Equipos == null || iSemana == -1 || (!sAccion.equals("INSERT") && (iID == -1 || !sAccion.equals("UPDATE")))) {
            Ficheros.Instance().Escribir(Thread.currentThread().getStackTrace()[1].getMethodName(), "Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + this.toString());
            throw new UnsupportedOperationException("Error: " + this.getClass().getName() + " no esta completa para " + sAccion + ". Datos: " + this.toString());
        }

    }

}
