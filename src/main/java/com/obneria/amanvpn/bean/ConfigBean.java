package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Feature switches sent by the server as strings.
 */
public class ConfigBean extends BaseBean {
    @SerializedName("video_switch")
    private String videoSwitch;

    @SerializedName("buy_switch")
    private String buySwitch;

    /**
     * A null buySwitch is kept as null, but getBuySwitch still returns "".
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

    public void setBuySwitch(String buySwitch) {
        this.buySwitch = buySwitch;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch == null ? "" : videoSwitch;
    }
}
