// Stand-in for Play Billing's Purchase: order id, original JSON, purchase state (1 purchased) and purchase token.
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

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /**
     * Always 1 (purchased) in this stub; Play Billing reads the state from the purchase and can
     * report 2, pending.
     */
    public int getPurchaseState() {
        return 1;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    String type() {
        return type;
    }
}
