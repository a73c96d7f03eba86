// Stand-in for Play Billing's PurchasesResponseListener (name chosen for the stand-in).
package com.android.billingclient.api;

import java.util.List;

public interface k {

    void a(g_2 billingResult, List<Purchase> purchases);
}
