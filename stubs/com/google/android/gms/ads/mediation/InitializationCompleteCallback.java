// Stand-in for Google Mobile Ads' mediation init callback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {

    void onInitializationSucceeded();

    void onInitializationFailed(String errorMessage);
}
