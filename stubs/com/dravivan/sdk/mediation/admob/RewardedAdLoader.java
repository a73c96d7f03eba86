// Stand-in for the Dravivan ad SDK's rewarded loader: no fill unless a test turns on AdStandIn.serveAds(true).
package com.dravivan.sdk.mediation.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedAdLoader {

    private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback;
    private MediationRewardedAdCallback events;

    public RewardedAdLoader(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        this.callback = callback;
    }

    public void loadAd() {
        if (!AdStandIn.isServing()) {
            callback.onFailure(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.dravivan.sdk"));
            return;
        }
        events = callback.onSuccess(context -> {
            if (events != null) {
                events.onAdOpened();
                events.onUserEarnedReward(new RewardItem(1, "reward"));
                events.onAdClosed();
            }
        });
    }
}
