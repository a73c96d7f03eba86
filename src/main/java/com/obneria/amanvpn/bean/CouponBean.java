/*
 * Gson fills a coupon from the API reply, and each text getter turns a missing field into "", so
 * views can bind the fields directly. value and unit stay as the text sent.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon of the user. type is the list it is in: "1" usable, "2" used, "3" expired.
 */
public class CouponBean extends BaseBean {
    private String code;
    private String type;
    private String name;
    private String value;
    private String unit;
    /**
     * The JSON key is expire_time, and this annotation maps it onto the camel-case field.
     */
    @SerializedName("expire_time")
    private String expireTime;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getExpireTime() {
        return expireTime == null ? "" : expireTime;
    }
}
