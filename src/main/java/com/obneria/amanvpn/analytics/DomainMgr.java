package com.obneria.amanvpn.analytics;

import com.obneria.amanvpn.base.BaseMgr;

/**
 * Chooses a base URL from the stored domain flags. Each call reads the flag again, so a flag
 * change takes effect on the next request.
 */
public class DomainMgr extends BaseMgr {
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
        return AppPrefs.getInstance().isDomainStandby() ? "https://api.primary-host.example/" : "https://api.backup-host.example/";
    }

    public String getMyBaseUrl() {
        return AppPrefs.getInstance().isDomainMyIp() ? "https://my.primary-host.example/" : "https://my.backup-host.example/";
    }

}
