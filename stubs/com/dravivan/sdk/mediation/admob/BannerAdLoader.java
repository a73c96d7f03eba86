// Stand-in for the Dravivan ad SDK's banner loader: no fill unless a test turns on AdStandIn.serveAds(true).
package com.dravivan.sdk.mediation.admob;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class BannerAdLoader {

    private final MediationBannerAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback;

    public BannerAdLoader(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    public void loadAd() {
        if (!AdStandIn.isServing()) {
            callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.dravivan.sdk"));
            return;
        }
        View view = new View(configuration.getContext());
        MediationBannerAdCallback events = callback.onSuccess(() -> view);
        if (events != null) {
            events.reportAdImpression();
        }
    }
}
