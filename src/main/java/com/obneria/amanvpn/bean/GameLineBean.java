package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped city entry for the game line list, carrying an image in place of a VIP flag. String
 * fields read and store "" in place of null.
 */
public class GameLineBean extends BaseBean {
    @SerializedName("city_id")
    private String cityId;//城市id
    private String city;//城市名称
    private String img;//图片
    /**
     * Count from the "line_num" key, 0 when absent.
     */
    @SerializedName("line_num")
    private int lineNum;//线路数
    /**
     * Kept as a single string, and returned as "" when absent.
     */
    private String lines;//推荐线路地址

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityId() {
        return cityId == null ? "" : cityId;
    }

    public String getImg() {
        return img == null ? "" : img;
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

    public void setImg(String img) {
        this.img = img == null ? "" : img;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setLines(String lines) {
        this.lines = lines == null ? "" : lines;
    }
}
