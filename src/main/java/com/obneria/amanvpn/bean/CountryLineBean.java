package com.obneria.amanvpn.bean;

/**
 * One server of a line list: its address ("host:port") and its place.
 */
public class CountryLineBean extends BaseBean {
    private String ip;
    private String lat;
    private String lon;

    public String getIp() {
        return ip == null ? "" : ip;
    }

    /**
     * Coordinates arrive as strings; an absent one reads as "", which number parsing rejects.
     */
    public String getLat() {
        return lat == null ? "" : lat;
    }

    public String getLon() {
        return lon == null ? "" : lon;
    }
}
