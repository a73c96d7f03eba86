package com.obneria.amanvpn.analytics;

import com.obneria.amanvpn.base.BaseMgr;

/**
 * Chooses a base URL from the stored domain flags. Each call reads the flag again, so a flag
 * change takes effect on the next request.
 */
public class DomainMgr extends BaseMgr {
    /**
     * Java system property that, when set (e.g. "http://127.0.0.1:8080/"), points every server
     * host the app names at that one server, such as the API stand-in.
     */
    public static final String HOST_PROPERTY = "amanvpn.api.host";

    private static DomainMgr instance;

    public static DomainMgr getInstance() {
        if (instance == null) {
            synchronized (DomainMgr.class) {
                if (instance == null) {
                    instance = new DomainMgr();
                }
            }
        }
        return instance;
    }

    public String getApiBaseUrl() {
        return host(AppPrefs.getInstance().isDomainStandby() ? "https://api.primary-host.example/" : "https://api.backup-host.example/");
    }

    public String getMyBaseUrl() {
        return host(AppPrefs.getInstance().isDomainMyIp() ? "https://my.primary-host.example/" : "https://my.backup-host.example/");
    }

    /**
     * The host the code names, or the one set in HOST_PROPERTY, in the same form (with or without
     * the closing "/").
     */
    public String host(String codeHost) {
        String setting = System.getProperty(HOST_PROPERTY);
        if (setting == null || setting.isEmpty()) {
            return codeHost;
        }
        String base = setting.endsWith("/") ? setting.substring(0, setting.length() - 1) : setting;
        return codeHost.endsWith("/") ? base + "/" : base;
    }

}
