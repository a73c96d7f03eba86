/*
 * Connects Google Mobile Ads mediation to the Dravivan SDK. The mediation layer asks this adapter
 * for version info and calls initialize to start the SDK with the app key read from the app's
 * metadata. It then hands each banner or rewarded load request to a new loader object. The static
 * initialized flag is shared by every adapter instance, so the SDK init call runs at most once per
 * process.
 */
package com.dravivan.sdk.mediation.admob;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.dravivan.sdk.InitConfiguration;
import com.dravivan.sdk.core.InitCallback;
import com.dravivan.sdk.core.DravivanAds;
import com.dravivan.sdk.utils.SdkUtil;
import com.dravivan.sdk.utils.log.AdLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobAdapter extends Adapter {
    /**
     * Process-wide guard that compareAndSet in initialize flips once and nothing here resets, so
     * after a failed init the SDK is not initialized again.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Builds VersionInfo from the SDK's dotted version string, so "1.4.2" gives 1, 4, 2. Parts
        // after the third are ignored, fewer than three parts yields 0.0.0, and a non-numeric part
        // among the first three makes parseInt throw NumberFormatException.
        String versionString = DravivanAds.getSDKVersion();
        String[] splits = versionString.split("\\.");
        if (splits.length >= 3) {
            int major = Integer.parseInt(splits[0]);
            int minor = Integer.parseInt(splits[1]);
            int micro = Integer.parseInt(splits[2]);
            return new VersionInfo(major, minor, micro);
        } else {
            return new VersionInfo(0, 0, 0);
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        // Reports the adapter version as the same triple as the SDK version, so the two always
        // match.
        return this.getSDKVersionInfo();
    }

    @Override
    public void initialize(Context context, final InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {
        AdLog.getSingleton().LogD("[AdmobAdapter] initialize, context = " + context);
        // Only the first call gets past this check. Later calls log and return without invoking
        // their InitializationCompleteCallback.
        if (initialized.compareAndSet(false, true)) {
            String appKey = SdkUtil.retrieveAppKeyFromMetadata(context);
            AdLog.getSingleton().LogD("[AdmobAdapter] initialize, appKey = " + appKey);
            // Logging is forced on here, whatever the host app does.
            InitConfiguration configuration = (new InitConfiguration.Builder()).appKey(appKey).logEnable(true).build();
            DravivanAds.init(configuration, new InitCallback() {
                @Override
                public void onSuccess() {
                    AdLog.getSingleton().LogD("[AdmobAdapter] initialize, onSuccess");
                    // The mediation callback is completed only from inside the SDK's InitCallback,
                    // so it reports success or failure after DravivanAds.init finishes.
                    initializationCompleteCallback.onInitializationSucceeded();
                }

                @Override
                public void onError(com.dravivan.sdk.utils.error.InternalError error) {
                    AdLog.getSingleton().LogD("[AdmobAdapter] initialize, result = " + error);
                    initializationCompleteCallback.onInitializationFailed(error.getErrorMessage());
                }
            });
        }

    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Each request gets its own loader, so the adapter itself keeps no per-load state between
        // requests.
        new BannerAdLoader(mediationBannerAdConfiguration, mediationAdLoadCallback).loadAd();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        new RewardedAdLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback).loadAd();
    }
}
