// Stand-in for Play Billing's BillingClientStateListener: setup finished with a result, or the service disconnected.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
