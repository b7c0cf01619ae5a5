/*
 * Holds one goal scored by a player in a match, with its time kept as free text. It is a plain
 * bean with no database mapping; Partidos collects it through addGol(Goles) and counts it per team
 * in getiGoles.
 */
package com.galvorix.pato.intercollege.Clases;

public class Goles {

    private int iID;
    private Jugadores oJugador;
    private Partidos oPartido;
    private String sTiempo;

    public Goles() {
    }

    public int getiID() {
        return iID;
    }

    public void setiID(int iID) {
        this.iID = iID;
    }

    public Jugadores getoJugador() {
        return oJugador;
    }

    public void setoJugador(Jugadores oJugador) {
        this.oJugador = oJugador;
    }

    public Partidos getoPartido() {
        return oPartido;
    }

    public void setoPartido(Partidos oPartido) {
        this.oPartido = oPartido;
    }

    public String getsTiempo() {
        return sTiempo;
    }

    public void setsTiempo(String sTiempo) {
        this.sTiempo = sTiempo;
    }

    @Override
    public String toString() {
        // Needs oJugador to be set, because it is dereferenced here; the output is the id, a dash,
        // then the player's toString.
        return iID + " - " + oJugador.toString();
    }

}
