// Stand-in for Google Mobile Ads' mediated rewarded ad: the host asks it to show.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {

    void showAd(Context context);
}
