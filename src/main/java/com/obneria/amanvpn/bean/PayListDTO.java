package com.obneria.amanvpn.bean;

/**
 * A payment method offered inside a payment model (older pay dialog).
 */
public class PayListDTO extends BaseBean {
    private String name;
    private String icon;
    /**
     * Starts false unless set; the string getters never return null.
     */
    private boolean isSel;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
