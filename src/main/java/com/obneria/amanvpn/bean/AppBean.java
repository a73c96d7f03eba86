/*
 * Holds one installed app for a split-tunnel list: the icon, label and package name are fixed when
 * it is built, and setCheck toggles the isCheck flag. A null name or package reads as "", so
 * callers can compare them without null checks.
 */
package com.obneria.amanvpn.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app for the split-tunnel lists; check marks it as allowed.
 */
public class AppBean {
    private Drawable icon;
    private String name;
    private String packageName;
    private boolean isCheck;

    /**
     * Through this constructor isCheck starts false.
     */
    public AppBean(Drawable icon, String name, String packageName) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }

    public AppBean(Drawable icon, String name, String packageName, boolean isCheck) {
        this(icon, name, packageName);
        this.isCheck = isCheck;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
