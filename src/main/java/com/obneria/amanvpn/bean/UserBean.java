/*
 * JSON-mapped user account with VIP state, expiry and anonymous-user marker. Most String getters
 * return "" for null, but setIsGuid, setUsername and setVipExpire store null as given, and
 * toString prints the raw fields.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean extends BaseBean {
    private int id;
    private String email;//用户邮件
    private String nickname;//昵称
    private String username;//用户名
    @SerializedName("is_vip")
    private int isVip; //是否为VIP：0：否，1:是，不同于是否当前app内绑定vip
    @SerializedName("vip_time")
    private int vipTime;//vip到期时长
    @SerializedName("vip_expire")
    private String vipExpire;//vip到期时间
    @SerializedName("is_guid")
    private String isGuid;//匿名用户字段 空为普通用户:是匿名用户， 否：非匿名用户
    @SerializedName("left_text")
    private String leftText;
    private String sn;

    public UserBean() {
    }

    /**
     * Builds a user without username, VIP time, expiry, guid, leftText or sn, so those getters
     * return "" or 0.
     */
    public UserBean(int id, String email, String nickname, int isVip) {
        this.id = id;
        this.email = email;
        this.nickname = nickname;
        this.isVip = isVip;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public int getId() {
        return id;
    }

    public String getIsGuid() {
        return isGuid == null ? "" : isGuid;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getVipExpire() {
        return vipExpire == null ? "" : vipExpire;
    }

    public String getLeftText() {
        return leftText == null ? "" : leftText;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setEmail(String email) {
        this.email = email == null ? "" : email;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores null as given; getIsGuid still returns "" for it.
     */
    public void setIsGuid(String isGuid) {
        this.isGuid = isGuid;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipExpire(String vipExpire) {
        this.vipExpire = vipExpire;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    /**
     * Reads the fields directly, so null strings print as null rather than "". It leaves out
     * leftText and sn and labels isGuid as guid.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "id=" + id +
                ", email='" + email + '\'' +
                ", nickname='" + nickname + '\'' +
                ", username='" + username + '\'' +
                ", isVip=" + isVip +
                ", vipTime=" + vipTime +
                ", vipExpire=" + vipExpire +
                ", guid='" + isGuid + '\'' +
                '}';
    }
}
