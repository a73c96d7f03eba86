/*
 * A mutable pair of a country id and its ip:port list. getCountryId returns "" for null, but
 * getIps returns the list as set, which may be null.
 */
package com.obneria.amanvpn.bean;

import java.util.List;

/**
 * The shielded (failed) ip:port entries of one country.
 */
public class ShieldingCountryBean extends BaseBean {
    private String countryId;
    private List<String> ips;

    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }
}
