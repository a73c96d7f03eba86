// Play Billing stand-in's store: nothing is owned and every purchase flow ends cancelled, unless a test calls completeNextPurchase().
package com.android.billingclient.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingStandIn {

    /** Purchases made and not yet consumed, as the Play account would hold them. */
    static final List<Purchase> owned = new ArrayList<>();

    private static String nextToken;
    private static int orderCount;

    private BillingStandIn() {
    }

    /**
     * Only a test calls this: the next purchase flow completes (once) instead of being cancelled.
     * Returns the purchase token it will carry, for the test to play Google's part to the server.
     */
    public static String completeNextPurchase() {
        nextToken = UUID.randomUUID().toString();
        return nextToken;
    }

    /** Only a test calls this: forgets the owned purchases and a pending completion. */
    public static void reset() {
        nextToken = null;
        owned.clear();
    }

    /** The purchase the flow ends with, or null (cancelled) when no test asked for one. */
    static Purchase purchase(BillingFlowParams params) {
        String token = nextToken;
        if (token == null || params.skuDetails == null) {
            return null;
        }
        nextToken = null;
        orderCount++;
        // The first completed purchase gets order id GPA.0000-0000-0000-00001. reset() keeps the
        // count, so later ids stay distinct.
        Purchase purchase = new Purchase("GPA.0000-0000-0000-" + String.format("%05d", orderCount),
                params.skuDetails.getSku(), params.skuDetails.type(), token,
                params.accountId, params.profileId);
        owned.add(purchase);
        return purchase;
    }

    static Purchase owned(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    /** Results reach the app on the main thread, as Play's do. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
