package com.galvorix.pato.intercollege.Clases;

/**
 * Lugar donde se encuentran las canchas.
 */
public class Lugares {
    private final String sNombre;

    public Lugares(String sNombre) {
        this.sNombre = sNombre;
    }

    @Override
    public String toString() {
        return sNombre;
    }
}
