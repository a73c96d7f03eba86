/*
 * Gson fills the chosen line from the reply, and every getter turns a missing field into "", so an
 * absent value looks the same as an empty one. The ids and the port stay as text.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/server/get_line: the line chosen for a country (and city).
 */
public class LineBean extends BaseBean {
    /**
     * The keys country_id and srv_port are snake case, and the annotations map them onto the
     * camel-case fields.
     */
    @SerializedName("country_id")
    private String countryId;
    private String country;
    private String city;
    private String ip;
    @SerializedName("srv_port")
    private String srvPort;
    private String servers;

    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getIp() {
        return ip == null ? "" : ip;
    }

    public String getSrvPort() {
        return srvPort == null ? "" : srvPort;
    }

    public String getServers() {
        return servers == null ? "" : servers;
    }
}
