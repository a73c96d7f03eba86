/*
 * Drives the adapter in the order a host app would. The app-key meta-data is written into
 * Robolectric's package info before the adapter exists. Then initialize, the rewarded load and the
 * banner load are called back to back, and none waits for another's callback. Their callbacks only
 * run when the main looper is idled. The first idle decides whether the rewarded field was filled,
 * and the second lets showAd's posted events print.
 */
package com.dravivan.sdk.mediation.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.dravivan.sdk.utils.SdkUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The AdmobAdapter example (README): the host's part only, as the mobile-ads SDK drives the
 * adapter in an app that integrates it. The host's manifest meta-data holds the app key; then
 * initialize, load a rewarded ad and a banner, show the rewarded ad; each callback is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmobExample {
    /**
     * Set only by the rewarded load's onSuccess. It stays null if that load fails or has not
     * called back by the first idle, and showAd is then skipped.
     */
    private MediationRewardedAd rewarded;

    @Test
    public void run() {
        Application host = RuntimeEnvironment.getApplication();
        // As <meta-data android:name="com.dravivan.sdk.APP_KEY" android:value="..."/> in the
        // host's manifest would; not a real key.
        Bundle metaData = new Bundle();
        // Put in place before the adapter is created, so any lookup of the app key from here on
        // can see it.
        metaData.putString(SdkUtil.APP_KEY, "example-app-key");
        // Changes Robolectric's package info for the host in place, so later reads of the host's
        // application info in this test return this bundle.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).applicationInfo.metaData = metaData;

        // -DserveAds=true: the example's own call to the ad stand-in, as a test's, so the ads fill.
        AdStandIn.serveAds(Boolean.getBoolean("serveAds"));

        AdmobAdapter adapter = new AdmobAdapter();
        // The empty list gives the adapter no mediation configurations. The outcome is only
        // printed, and the loads below start without waiting for it.
        adapter.initialize(host, new InitializationCompleteCallback() {
            public void onInitializationSucceeded() {
                System.out.println("initialize: onInitializationSucceeded");
            }

            public void onInitializationFailed(String errorMessage) {
                System.out.println("initialize: onInitializationFailed " + errorMessage);
            }
        }, Collections.emptyList());

        adapter.loadRewardedAd(new MediationRewardedAdConfiguration(host), new MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>() {
            public MediationRewardedAdCallback onSuccess(MediationRewardedAd ad) {
                System.out.println("loadRewardedAd: onSuccess");
                rewarded = ad;
                // The adapter reports the loaded ad's later events to this returned object, so the
                // open, reward and close lines come from here once showAd runs.
                return new MediationRewardedAdCallback() {
                    public void onAdOpened() {
                        System.out.println("rewarded: onAdOpened");
                    }

                    public void onUserEarnedReward(RewardItem item) {
                        System.out.println("rewarded: onUserEarnedReward " + item.getAmount() + " " + item.getType());
                    }

                    public void onAdClosed() {
                        System.out.println("rewarded: onAdClosed");
                    }
                };
            }

            public void onFailure(AdError error) {
                System.out.println("loadRewardedAd: onFailure " + error.getCode() + " " + error.getMessage());
            }
        });

        adapter.loadBannerAd(new MediationBannerAdConfiguration(host), new MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>() {
            public MediationBannerAdCallback onSuccess(MediationBannerAd ad) {
                System.out.println("loadBannerAd: onSuccess");
                // Written as a lambda, so the only banner event this example prints is the
                // impression report.
                return () -> System.out.println("banner: reportAdImpression");
            }

            public void onFailure(AdError error) {
                System.out.println("loadBannerAd: onFailure " + error.getCode() + " " + error.getMessage());
            }
        });

        // Runs everything posted so far, so the load callbacks can fill rewarded before it is
        // checked. Without this idle, rewarded would still be null here.
        shadowOf(Looper.getMainLooper()).idle();
        if (rewarded == null) {
            System.out.println("showAd: no rewarded ad loaded");
        } else {
            rewarded.showAd(host);
        }
        // Runs what showAd posted, so the open, reward and close lines print before the test
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
