package com.obneria.amanvpn.bean;

/**
 * A row of the "mine" menu: its id, icon resource and name.
 */
public class MineBean extends BaseBean {
    private int id;
    /**
     * An Android drawable resource id for the icon; 0 would mean no resource.
     */
    private int res;
    private String name;

    public MineBean(int id, int res, String name) {
        this.id = id;
        this.res = res;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
