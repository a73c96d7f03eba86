package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped login result holding the user, the session string and the two server switches.
 * String getters return "" for absent keys.
 */
public class LoginBean extends BaseBean {
    private UserBean user;
    private String session;

    @SerializedName("video_switch")
    private String videoSwitch;

    @SerializedName("buy_switch")
    private String buySwitch;

    public String getBuySwitch() {
        return buySwitch == null ? "" : buySwitch;

    }

    public String getSession() {
        return session == null ? "" : session;
    }

    /**
     * Unlike the String getters, this one returns null when the response carries no user.
     */
    public UserBean getUser() {
        return user;
    }

    public String getVideoSwitch() {
        return videoSwitch == null ? "" : videoSwitch;
    }

    /**
     * Stores null as given, while setSession and setVideoSwitch turn null into "".
     */
    public void setBuySwitch(String buySwitch) {
        this.buySwitch = buySwitch;
    }

    public void setSession(String session) {
        this.session = session == null ? "" : session;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setVideoSwitch(String videoSwitch) {
        this.videoSwitch = videoSwitch == null ? "" : videoSwitch;
    }

}
