package com.obneria.amanvpn.bean;

/**
 * A rewarded-ad entry of the older ad screen: its id and how many times it may be watched.
 */
public class AdBean extends BaseBean {
    private int id;
    private int maxNum;

    public int getId() {
        return id;
    }

    /**
     * Reads 0 when the reply omits maxNum, since Gson leaves the int unset.
     */
    public int getMaxNum() {
        return maxNum;
    }
}
