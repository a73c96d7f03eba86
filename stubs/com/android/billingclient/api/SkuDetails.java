// Stand-in for Play Billing's SkuDetails: b() the product id, with its type ("inapp" or "subs").
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String b() {
        return sku;
    }

    String type() {
        return type;
    }

    @Override
    public String toString() {
        return "SkuDetails{sku=" + sku + ", type=" + type + "}";
    }
}
