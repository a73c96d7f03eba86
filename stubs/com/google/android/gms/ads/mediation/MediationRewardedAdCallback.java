// Stand-in for Google Mobile Ads' mediated rewarded events.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback {

    void onAdOpened();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdClosed();
}
