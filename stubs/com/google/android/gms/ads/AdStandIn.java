// Test switch of the Google Mobile Ads stand-in: no ad is served unless a test calls serveAds(true).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {

    static final String DOMAIN = "com.google.android.gms.ads";

    private static boolean serving;

    private AdStandIn() {
    }

    /** Only a test calls this; while true, every load hands back an ad. */
    public static void serveAds(boolean serve) {
        serving = serve;
    }

    public static boolean isServing() {
        return serving;
    }

    /** Answers a load on the main thread: the ad when serving, else a no-fill error. */
    public static <T> void load(T ad, AdLoadCallback<T> callback) {
        boolean serve = serving;
        post(() -> {
            if (serve) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN));
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
