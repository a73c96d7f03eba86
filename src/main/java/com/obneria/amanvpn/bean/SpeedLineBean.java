package com.obneria.amanvpn.bean;

import com.obneria.amanvpn.module.utils.AppDataUtils;

import java.util.List;

/**
 * The line chosen to connect to. The type string and the isVip flag are independent markers.
 */
public class SpeedLineBean extends BaseBean {
    private String speedName;
    private String ip;
    private String img;
    private String countryId;
    private String cityId;
    /**
     * The line list it was chosen from: "all_line", "video_line", "game_line" or "P2P_line".
     */
    private String type;
    /**
     * 0 means normal and 1 means a VIP line.
     */
    private int isVip;//特殊线路类型：0.普通 1.vip线路
    /**
     * The servers of the line as the line list gives them, and the place of the one connected.
     */
    private List<CountryLineBean> lineBeanList;
    private double latitude;
    private double longitude;

    public SpeedLineBean(String speedName, String ip, String img, String countryId, String cityId, String type,int isVip) {
        this.speedName = speedName;
        this.ip = ip;
        this.img = img;
        this.countryId = countryId;
        this.cityId = cityId;
        this.type = type;
        this.isVip = isVip;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    /**
     * Returns the ip after passing it through AppDataUtils.decryptIps, not the stored value.
     * Callers needing the raw ip cannot get it here.
     */
    public String getIp() {
        return ip == null ? "" : AppDataUtils.decryptIps(ip);
    }

    public int getIsVip() {
        return isVip;
    }

    public String getSpeedName() {
        return speedName == null ? "" : speedName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId == null ? "" : countryId;
    }

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    /**
     * Stores the raw value. Only the getter transforms it.
     */
    public void setIp(String ip) {
        this.ip = ip == null ? "" : ip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setSpeedName(String speedName) {
        this.speedName = speedName == null ? "" : speedName;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public List<CountryLineBean> getLineBeanList() {
        return lineBeanList;
    }

    public void setLineBeanList(List<CountryLineBean> lineBeanList) {
        this.lineBeanList = lineBeanList;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
