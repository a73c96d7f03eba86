// Stand-in for Google Mobile Ads' rewarded ad: loads only while AdStandIn serves ads; a shown ad plays after
// the main thread's current message, as the SDK shows it, and rewards once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        AdStandIn.load(new RewardedAd(), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always rewards 1 of type "reward"; the SDK pays the reward set for the ad unit.
        AdStandIn.post(() -> play(() -> listener.onUserEarnedReward(new RewardItem(1, "reward"))));
    }
}
