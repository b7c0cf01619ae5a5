/*
 * Writes two errors through Ficheros and reads the file back with BaseDePrueba.errores, checking
 * for one line per call in call order.
 */
package com.galvorix.pato.intercollege.Utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvorix.pato.intercollege.BaseDePrueba;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * Los errores se agregan al archivo Configuraciones.sError.
 */
@RunWith(RobolectricTestRunner.class)
public class FicherosTest {

    @Test
    public void agregaUnaLineaPorErrorConFechaTituloYMensaje() throws Exception {
        Ficheros.Instance().Escribir("getTorneo", "primer error");
        Ficheros.Instance().Escribir("getZona", "segundo error");

        String[] lineas = BaseDePrueba.errores().split("\n");
        assertEquals(2, lineas.length);
        // Each line starts with the current day in Dates.sdDias format and ends with the title, a
        // space and the message.
        assertTrue(lineas[0].startsWith(Dates.sdDias.format(new Date())));
        assertTrue(lineas[0].endsWith("getTorneo primer error"));
        assertTrue(lineas[1].endsWith("getZona segundo error"));
    }
}
