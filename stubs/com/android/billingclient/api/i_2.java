// Stand-in for Play Billing's ConsumeResponseListener (obfuscated name).
package com.android.billingclient.api;

public interface i_2 {

    void a(g_2 billingResult, String purchaseToken);
}
