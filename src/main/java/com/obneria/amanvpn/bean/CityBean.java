/*
 * JSON-mapped city entry under a country, carrying its line count and recommended line addresses.
 * String fields read and store "" in place of null.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

public class CityBean extends BaseBean {
    @SerializedName("city_id")
    private String cityId;//城市id
    private String city;//城市名称
    /**
     * Maps "is_vip"; 1 marks a VIP city, and 0 is also the default when the key is absent.
     */
    @SerializedName("is_vip")
    private int isVip;//是否vip：1：是
    /**
     * Count from the "line_num" key, 0 when absent.
     */
    @SerializedName("line_num")
    private int lineNum;//线路数
    private String lines;//推荐线路地址

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getLineNum() {
        return lineNum;
    }

    public String getLines() {
        return lines == null ? "" : lines;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId == null ? "" : cityId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setLines(String lines) {
        this.lines = lines == null ? "" : lines;
    }
}
