package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped server switches and limits. The switch values are kept as strings, and the getters
 * return "" for an absent key.
 */
public class ConfigBean extends BaseBean {
    @SerializedName("video_switch")
    private String videoSwitch;

    @SerializedName("buy_switch")
    private String buySwitch;

    @SerializedName("pay_guidance_open")
    private String payGuidanceOpen;

    /**
     * Read from "speed_limit"; it stays 0 when the key is absent or the object came from the
     * constructor.
     */
    @SerializedName("speed_limit")
    private int speedLimit;

    @SerializedName("google_update_switch")
    private String googleUpdateSwitch;

    /**
     * Builds a config holding only the two switches; the pay-guidance and update switches then
     * read "" and speedLimit reads 0.
     */
    public ConfigBean(String videoSwitch, String buySwitch) {
        this.videoSwitch = videoSwitch;
        this.buySwitch = buySwitch;
    }

    public String getBuySwitch() {
        return buySwitch == null ? "" : buySwitch;
    }

    public String getVideoSwitch() {
        return videoSwitch == null ? "" : videoSwitch;
    }

    public String getPayGuidanceOpen() {
        return payGuidanceOpen == null ? "" : payGuidanceOpen;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public String getGoogleUpdateSwitch() {
        return googleUpdateSwitch == null ? "" : googleUpdateSwitch;
    }

    /**
     * Stores null as given, but getBuySwitch still returns "" for it.
     */
    public void setBuySwitch(String buySwitch) {
        this.buySwitch = buySwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch == null ? "" : videoSwitch;
    }
}
