/*
 * Keeps at most one app-open ad in memory: loadAd fetches one, and showAdIfAvailable displays it
 * and clears it once it is dismissed or fails to show. The fields are shared between these calls
 * and the ad callbacks. isLoading blocks duplicate requests, loadTime marks when the cached ad
 * arrived, and isShowingAd blocks a second show while one is on screen. Nothing here reloads after
 * a show, so callers call loadAd again to have another ad ready.
 */
package com.obneria.amanvpn.module.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.callback.DoneCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenAdManager {
    private AppOpenAd appOpenAd = null;
    private boolean isLoading = false;
    public boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch of the last successful load. While appOpenAd is null, its
     * starting value of 0 has no effect.
     */
    private long loadTime = 0;

    // 检查广告是否可用
    private boolean isAdAvailable() {
        return appOpenAd != null
                && wasLoadedWithinHours(4); // 广告加载后4小时内有效
    }

    // 检查广告是否在指定小时内加载
    private boolean wasLoadedWithinHours(long numHours) {
        // Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 14,400,001 ms ago
        // counts as unavailable.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    // 加载广告
    public void loadAd(Context context) {
        // 如果广告正在加载或者已有广告可用，则不重复请求
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        // 创建广告请求
        AdRequest request = new AdRequest.Builder().build();
        // Results arrive asynchronously. Until one of these callbacks runs, isLoading stays true
        // and further loadAd calls return at once.
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // 广告加载成功，保存广告对象并设置加载状态为false
                appOpenAd = ad;
                isLoading = false;
                loadTime = (new Date()).getTime(); // 记录广告加载时间
                Log.d("AppOpenAdManager", "onAdLoaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // 广告加载失败
                isLoading = false;
                // A failure is reported as ad_error_app and leaves any previously cached ad in
                // place.
                ReportMgr.getInstance().reportOperate("ad_error_app");
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }


    /** 如果广告已准备好，则展示广告。 */
    public void showAdIfAvailable(final Activity activity, DoneCallback callback) {
        // 如果广告已经展示，则不重复展示
        if (isShowingAd) {
            // Returning here does not run callback, so a caller waiting on onDone gets no signal
            // from this call.
            LogUtils.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // 如果广告未准备好，则直接回调
        if (!isAdAvailable()) {
            LogUtils.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // Without a fresh cached ad, the flow goes on at once through the callback. An expired
            // ad is neither cleared nor reloaded here.
            callback.onDone();
            return;
        }

        LogUtils.d("AppOpenAdManager", "Will show ad.");

        // 设置广告的内容回调：直接在内容回调中定义
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null; // 广告展示完毕，清空广告对象
                isShowingAd = false; // 设置广告未展示状态为false
                // Only a dismissal is reported as ad_in_app, and the report comes before
                // callback.onDone().
                ReportMgr.getInstance().reportOperate("ad_in_app");
                LogUtils.d("AppOpenAdManager", "onAdDismissedFullScreenContent");
                callback.onDone();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // 广告展示失败，清空广告对象
                appOpenAd = null;
                isShowingAd = false; // 设置广告未展示状态为false
                LogUtils.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                callback.onDone();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // 广告展示成功
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
            }
        };

        // 设置广告回调
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        // The flag is set before show() so that a second call in the meantime returns early. Only
        // the dismiss and failed-to-show callbacks clear it.
        isShowingAd = true; // 设置广告展示状态为true
        appOpenAd.show(activity);
    }
}
