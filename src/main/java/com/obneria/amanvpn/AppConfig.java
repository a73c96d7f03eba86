package com.obneria.amanvpn;

/**
 * Build-wide switches. isDebug turns on the HTTP body log of RetrofitMgr.
 */
public class AppConfig {
    /**
     * Off by default, and not final, so it is not a compile-time constant.
     */
    public static boolean isDebug = false;
}
