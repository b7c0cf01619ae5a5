/*
 * Holds a single Usuarios wrapping a Personas: the first getInstance call creates it, and later
 * calls return that object and ignore their argument.
 */
package com.galvorix.pato.intercollege.Clases;

public class Usuarios {


    //Atributos
    private Personas oPersona;
    private static Usuarios oUsuario = null;

    // Constructores
    private Usuarios(Personas oPersona) {
        this.oPersona = oPersona;
    }

    public static Usuarios getInstance(Personas oPersona) {
        if (oUsuario == null) {
            oUsuario = new Usuarios(oPersona);
        }
        return oUsuario;
    }
}
