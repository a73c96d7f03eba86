package com.obneria.amanvpn.bean;

/**
 * A popup from api/msg/active_popup. type is "non_member" (shown to users without VIP) or
 * "active_popup".
 */
public class AmanBean extends BaseBean {
    private String type;
    private String img;

    public String getType() {
        // Returns "" when absent, so comparing with a type name never throws.
        return type == null ? "" : type;
    }

    public String getImg() {
        return img == null ? "" : img;
    }
}
