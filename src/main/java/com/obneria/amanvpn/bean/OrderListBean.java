/*
 * Gson fills an order's package name, time and currency; each getter returns "" for a missing
 * field, and the time stays as the text sent.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order of the user (v3/order/order_list).
 */
public class OrderListBean extends BaseBean {
    @SerializedName("pak_name")
    private String pakName;
    private String time;
    private String currency;

    public String getPakName() {
        return pakName == null ? "" : pakName;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }
}
