package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of v3/user/check_vip; is_cn 1 means the caller is in the region where the service is not
 * offered.
 */
public class NewCheckBean extends BaseBean {
    @SerializedName("is_cn")
    private int isCn;

    /**
     * An absent is_cn reads as 0, the same as outside the region.
     */
    public int getIsCn() {
        return isCn;
    }
}
