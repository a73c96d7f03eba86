// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name): a(result, purchases) ends a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface l {

    void a(g_2 billingResult, List<Purchase> purchases);
}
