// Stand-in for Play Billing's BillingClient: answers unpaid (flows end cancelled, nothing owned) unless BillingStandIn is told otherwise by a test.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored in this stub, and nothing ever reaches Play services.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Ready at once and setup always reports OK, whereas Play Billing only becomes ready once
        // its service connection is made.
        ready = true;
        BillingStandIn.post(() -> listener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** Ends cancelled unless a test asked BillingStandIn to complete this purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(SERVICE_DISCONNECTED, "Service not connected");
        }
        Purchase purchase = BillingStandIn.purchase(params);
        BillingStandIn.post(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "User canceled"), null);
            }
        });
        return new BillingResult(OK, "");
    }

    /** The store lists each product asked for, with the type asked for. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            // Every id asked for is listed in this stub, whereas the Play store leaves out
            // products it does not know.
            list.add(new SkuDetails(sku, params.type));
        }
        BillingStandIn.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK, ""), list));
    }

    /** The owned, unconsumed purchases of that type. */
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : BillingStandIn.owned) {
            if (purchase.type().equals(type)) {
                list.add(purchase);
            }
        }
        BillingStandIn.post(() -> listener.onQueryPurchasesResponse(new BillingResult(OK, ""), list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = BillingStandIn.owned(params.getPurchaseToken());
        BillingResult result = purchase != null ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Item not owned");
        BillingStandIn.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = BillingStandIn.owned(params.getPurchaseToken());
        if (purchase != null) {
            BillingStandIn.owned.remove(purchase);
        }
        BillingResult result = purchase != null ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "Item not owned");
        BillingStandIn.post(() -> listener.onConsumeResponse(result, params.getPurchaseToken()));
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds even with no listener or without pending purchases enabled, whereas Play
            // Billing's build() throws IllegalArgumentException.
            return new BillingClient(listener);
        }
    }
}
