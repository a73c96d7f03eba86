package com.obneria.amanvpn.module.gsonutils;

import com.google.gson.Gson;

/**
 * The Gson used by the Retrofit converter.
 */
public class MGson {
    /**
     * Every call makes a new Gson with default settings.
     */
    public static Gson newGson() {
        return new Gson();
    }
}
