// Stand-in for Play Billing's Purchase: a() order id, b() original JSON, c() purchase state (1 purchased), d() purchase token.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String orderId;
    private final String type;
    private final String purchaseToken;
    private final String originalJson;

    Purchase(String orderId, String sku, String type, String purchaseToken, String accountId, String profileId) {
        this.orderId = orderId;
        this.type = type;
        this.purchaseToken = purchaseToken;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", orderId).put("productId", sku).put("purchaseToken", purchaseToken)
                    .put("obfuscatedAccountId", accountId).put("obfuscatedProfileId", profileId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.originalJson = json.toString();
    }

    public String a() {
        return orderId;
    }

    public String b() {
        return originalJson;
    }

    public int c() {
        return 1;
    }

    public String d() {
        return purchaseToken;
    }

    String type() {
        return type;
    }
}
