/*
 * Writes SDK messages to the Android error log only while debug is on; it starts off.
 */
package com.rensavel.turtle.core;

import android.util.Log;

final class TurLog {

    private static boolean debug = false;

    static void log(String message) {
        if (debug) {
            Log.e("Tur_LOG", message);
        }
    }

    static void setDebug(boolean debug) {
        TurLog.debug = debug;
    }
}
