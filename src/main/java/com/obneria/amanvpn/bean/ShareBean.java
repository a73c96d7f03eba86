/*
 * A plain observable holder whose id, logo resource, name and share platform are fixed when it is
 * built. Getters expose res, name and platform, and a null name reads as "".
 */
package com.obneria.amanvpn.bean;

import androidx.databinding.BaseObservable;

import cn.sharesdk.framework.Platform;

/**
 * A share channel: its id, logo resource, name and platform.
 */
public class ShareBean extends BaseObservable {
    private int id;
    private int res;
    private String name;
    private Platform platform;

    public ShareBean(int id, int res, String name, Platform platform) {
        this.id = id;
        this.res = res;
        this.name = name;
        this.platform = platform;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public Platform getPlatform() {
        return platform;
    }
}
