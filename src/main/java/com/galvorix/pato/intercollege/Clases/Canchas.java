/*
 * Holds a court's id, name and Lugares place. Its text shows the place before the name when a
 * place is set, and equality depends on the id alone.
 */
package com.galvorix.pato.intercollege.Clases;

public class Canchas {
    private int iID;
    private Lugares oLugar;
    private String sNombre;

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

    public Lugares getoLugar() {
        return oLugar;
    }

    public void setoLugar(Lugares oLugar) {
        this.oLugar = oLugar;
    }

    @Override
    public String toString() {
        // Example: place text "Norte" and name "1" give "Norte - 1"; with no place only the name
        // is returned, even when it is null.
        return oLugar != null ? oLugar.toString() + " - " + sNombre
                              : sNombre;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with the id-only equals, at the cost of placing every
        // instance in the same hash bucket.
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
                    final Canchas other = (Canchas) obj;
                    // Name and place play no part, so two courts with the same id are equal.
                    if (this.iID != other.iID) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

}
