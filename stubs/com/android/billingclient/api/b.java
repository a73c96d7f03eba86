// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (name chosen for the stand-in).
package com.android.billingclient.api;

public interface b {

    void a(g_2 billingResult);
}
