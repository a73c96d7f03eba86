package com.obneria.amanvpn.bean;

import java.util.List;

/**
 * The shielded (failed) ip:port entries of the game lines.
 */
public class ShieldingGameBean extends BaseBean {
    private List<String> ips;

    /**
     * May be null until setIps is called.
     */
    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }
}
