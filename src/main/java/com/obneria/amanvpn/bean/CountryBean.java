/*
 * JSON-mapped country with its flag, VIP flag and nested cities, plus local collect and select
 * flags. Instances sort by addTime through compareTo.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountryBean extends BaseBean implements Comparable<CountryBean> {
    @SerializedName("country_id")
    private String countryId;//国家编号name
    private String country;//国家名称
    private String alias;//国家别名
    @SerializedName("is_vip")
    private int isVip;//非VIP线路，0：免费，1：VIP
    @SerializedName("national_flag")
    private String nationalFlag;//国旗
    @SerializedName("city_list")
    private List<CityBean> cityList;//城市列表
    /**
     * Has no SerializedName, so Gson matches it by the key "addTime"; only compareTo reads it
     * here.
     */
    private int addTime;
    /**
     * Neither flag takes part in the ordering, and each is changed only through its setter.
     */
    private boolean isCollect;//是否收藏
    private boolean isSelect;//是否选中

    /**
     * Sorts ascending by addTime. Example: 5 against 3 gives 2, so the country with addTime 3
     * sorts first, and equal values give 0.
     */
    @Override
    public int compareTo(CountryBean other) {
        //按addTime升序
        return this.addTime - other.getAddTime();
    }

    public int getAddTime() {
        return addTime;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public List<CityBean> getCityList() {
        // While cityList is null, each call returns a fresh empty list, so items added to the
        // result are not kept; use setCityList to store a list.
        return cityList == null ? new ArrayList<>() : cityList;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getCountryId() {
        return countryId == null ? "" : countryId;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getNationalFlag() {
        return nationalFlag == null ? "" : nationalFlag;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public void setAlias(String alias) {
        this.alias = alias == null ? "" : alias;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCountry(String country) {
        this.country = country == null ? "" : country;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId == null ? "" : countryId;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setNationalFlag(String nationalFlag) {
        this.nationalFlag = nationalFlag == null ? "" : nationalFlag;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
