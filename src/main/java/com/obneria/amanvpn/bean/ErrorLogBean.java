package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A client network error kept in the local error log and uploaded by log/client/network.
 */
public class ErrorLogBean extends BaseBean {
    private long time;//秒
    /**
     * Sent as net_type. Without getters, only Gson reaches these fields, and it reads them
     * directly.
     */
    @SerializedName("net_type")
    private String netType;
    private String code;
    private String api;
    private String msg;

    public ErrorLogBean(long time, String netType, String code, String api, String msg) {
        this.time = time;
        this.netType = netType;
        this.code = code;
        this.api = api;
        this.msg = msg;
    }
}
