package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the IP lookup (GET ip on the "my" host). country is the caller's country, or "white"
 * for an address on the white list; abroad 1 means outside the restricted region; country_id
 * holds the ids of the countries to suggest; adtimeout is the ad wait in seconds.
 */
public class MyIpBean extends BaseBean {
    private String country;
    private int abroad;
    @SerializedName("country_id")
    private String[] countryId;
    private int adtimeout;

    public String getCountry() {
        return country == null ? "" : country;
    }

    public int getAbroad() {
        return abroad;
    }

    public String[] getCountryId() {
        // May be null when the reply has no country_id; unlike the string getters, no fallback
        // applies.
        return countryId;
    }

    public int getAdtimeout() {
        // In seconds; an absent value reads as 0.
        return adtimeout;
    }
}
