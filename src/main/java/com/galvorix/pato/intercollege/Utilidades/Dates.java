package com.galvorix.pato.intercollege.Utilidades;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formatos de fecha y hora con los que la base de datos guarda los textos.
 */
public class Dates {
    public static final SimpleDateFormat sdDias = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat sdHoras = new SimpleDateFormat("HH:mm", Locale.US);

    private Dates() {
    }
}
