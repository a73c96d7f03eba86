// Stand-in for Play Billing's BillingClient (obfuscated name): answers unpaid (flows end cancelled, nothing owned) unless BillingStandIn is told otherwise by a test.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int SERVICE_DISCONNECTED = -1;

    private final l purchasesUpdatedListener;
    private boolean ready;

    private c(l purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** newBuilder */
    public static a_2 f(Context context) {
        return new a_2();
    }

    /** startConnection */
    public void i(e_2 listener) {
        ready = true;
        BillingStandIn.post(() -> listener.a(new g_2(OK, "")));
    }

    /** isReady */
    public boolean d() {
        return ready;
    }

    /** endConnection */
    public void c() {
        ready = false;
    }

    /** launchBillingFlow: ends cancelled unless a test asked BillingStandIn to complete this purchase. */
    public g_2 e(Activity activity, f_2 params) {
        if (!ready) {
            return new g_2(SERVICE_DISCONNECTED, "Service not connected");
        }
        Purchase purchase = BillingStandIn.purchase(params);
        BillingStandIn.post(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.a(new g_2(OK, ""), Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.a(new g_2(USER_CANCELED, "User canceled"), null);
            }
        });
        return new g_2(OK, "");
    }

    /** querySkuDetailsAsync: the store lists each product asked for, with the type asked for. */
    public void h(m params, n listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.skus) {
            list.add(new SkuDetails(sku, params.type));
        }
        BillingStandIn.post(() -> listener.a(new g_2(OK, ""), list));
    }

    /** queryPurchasesAsync: the owned, unconsumed purchases of that type. */
    public void g(String type, k listener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : BillingStandIn.owned) {
            if (purchase.type().equals(type)) {
                list.add(purchase);
            }
        }
        BillingStandIn.post(() -> listener.a(new g_2(OK, ""), list));
    }

    /** acknowledgePurchase */
    public void a(com.android.billingclient.api.a_2 params, b listener) {
        Purchase purchase = BillingStandIn.owned(params.a());
        g_2 result = purchase != null ? new g_2(OK, "") : new g_2(ITEM_NOT_OWNED, "Item not owned");
        BillingStandIn.post(() -> listener.a(result));
    }

    /** consumeAsync */
    public void b(h_2 params, i_2 listener) {
        Purchase purchase = BillingStandIn.owned(params.a());
        if (purchase != null) {
            BillingStandIn.owned.remove(purchase);
        }
        g_2 result = purchase != null ? new g_2(OK, "") : new g_2(ITEM_NOT_OWNED, "Item not owned");
        BillingStandIn.post(() -> listener.a(result, params.a()));
    }

    /** Builder: c(listener) setListener, b() enablePendingPurchases, a() build. */
    public static class a_2 {

        private l listener;

        public a_2 c(l listener) {
            this.listener = listener;
            return this;
        }

        public a_2 b() {
            return this;
        }

        public c a() {
            return new c(listener);
        }
    }
}
