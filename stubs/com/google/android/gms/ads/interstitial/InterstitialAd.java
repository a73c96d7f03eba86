// Stand-in for Google Mobile Ads' interstitial ad: loads only while AdStandIn serves ads.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        AdStandIn.load(new InterstitialAd(), callback);
    }

    public void show(Activity activity) {
        play(null);
    }
}
