// Stand-in for Play Billing's SkuDetailsResponseListener (name chosen for the stand-in).
package com.android.billingclient.api;

import java.util.List;

public interface n {

    void a(g_2 billingResult, List<SkuDetails> skuDetailsList);
}
