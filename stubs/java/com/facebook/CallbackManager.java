/*
 * Stand-in (stubs/) del SDK de Facebook: solo lo que llama la app. El SDK real no se puede usar
 * aqui (ver README). No guarda ni reenvia respuestas de Facebook.
 */
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
