/*
 * Gson fills a package from the reply. Every text getter returns "" when its key is missing, so a
 * check such as type or defaults against "1" never meets null. isSelect holds the list's choice
 * and is changed through setSelect.
 */
package com.obneria.amanvpn.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A VIP package for sale. sn is also the store product id; type "1" is a subscription, any other
 * value a one-time product; defaults "1" marks the recommended one.
 */
public class PackageBean extends BaseBean {
    private String sn;
    private String type;
    private String name;
    /**
     * The snake-case keys sub_name and price_symbol are bound to the camel-case fields by these
     * annotations.
     */
    @SerializedName("sub_name")
    private String subName;
    /**
     * The price is kept as the text sent, not parsed into a number, and it pairs with priceSymbol
     * for display.
     */
    private String price;
    @SerializedName("price_symbol")
    private String priceSymbol;
    private String corner;
    private String img;
    private String defaults;
    /**
     * This is false on a bean Gson has just built, unless the reply has an isSelect key; setSelect
     * changes it afterwards.
     */
    private boolean isSelect;

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSubName() {
        return subName == null ? "" : subName;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getPriceSymbol() {
        return priceSymbol == null ? "" : priceSymbol;
    }

    public String getCorner() {
        return corner == null ? "" : corner;
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getDefaults() {
        return defaults == null ? "" : defaults;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
