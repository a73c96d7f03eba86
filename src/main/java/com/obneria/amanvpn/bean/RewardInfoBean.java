/*
 * Gson fills a task's id, name, target count and watched count; both counts read 0 when absent, so
 * a task missing them reads as 0 of 0.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A rewarded-video task: read_num videos watched of number.
 */
public class RewardInfoBean extends BaseBean {
    private int id;
    private String name;
    private int number;
    @SerializedName("read_num")
    private int readNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getNumber() {
        return number;
    }

    public int getReadNum() {
        return readNum;
    }
}
