// Stand-in for Google Mobile Ads' mediated banner events.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {

    void reportAdImpression();
}
