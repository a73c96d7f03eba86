/*
 * Starts the app process: it sets up ads and loads an app-open ad, initialises MMKV and then the
 * app's preference, report, user and line stores, and configures the blankj utilities and
 * AutoSize. TurVpn and the push, analytics and Mob SDKs start only in the main process;
 * Through.RunMainTime runs in every process. The network type is passed to Through as 0 for Wi-Fi
 * and 1 for anything else, once at startup and again by a listener on each new connection. The
 * listener is unregistered in onTerminate. Other code reaches the instance through getInstance()
 * and uses it to show ads.
 */
package com.obneria.amanvpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.callback.DoneCallback;
import com.obneria.amanvpn.module.utils.AppOpenAdManager;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.mob.MobSDK;
import com.onesignal.OneSignal;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.rensavel.Through;
import com.rensavel.turtle.TurVpn;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class AQApplication extends Application implements Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * Set in onCreate, so getInstance() returns null until the application has been created.
     */
    @SuppressLint("StaticFieldLeak")
    private static AQApplication instance;
    public static AQApplication getInstance() {
        return instance;
    }
    private AppOpenAdManager adManager;
    /**
     * Kept in a field so that the same listener object can be passed to unregister in onTerminate.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener networkChangeListener = new NetworkUtils.OnNetworkStatusChangedListener(){
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // Example: NETWORK_WIFI gives 0, and any other connected type, such as mobile data,
            // gives 1.
            Through.setMobileOrWifi(networkType.equals(NetworkUtils.NetworkType.NETWORK_WIFI)?0:1);
        }
        @Override
        public void onDisconnected() {
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        instance = this;
        MobileAds.initialize(this, initializationStatus -> {
        });
        // ON_START events for the whole process reach onMoveToForeground through
        // AQApplication_LifecycleAdapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
        // The app-open ad starts loading at startup, so a later showAd call may find an ad ready.
        adManager.loadAd(this);
        // MMKV is initialised before the store init calls that follow.
        MMKV.initialize(this);

        MMKV.setLogLevel(MMKVLogLevel.LevelNone); // 关闭日志打印
        AppPrefs.getInstance().init();
        ReportMgr.getInstance().uploadPendingParams();
        UserStore.getInstance().initStore();
        LineRepository.getInstance().initStore();
        LineMgr.getInstance().initStore();
        // This comes before the ProcessUtils and NetworkUtils calls below, which use the blankj
        // utility setup.
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);

        // TurVpn and the push, analytics and Mob SDKs are set up only in the main process.
        if (ProcessUtils.isMainProcess()) {
            TurVpn.getInstance().init(this);
            initOneSignal();
            initGoogleAnalytics();
            initMobSdk();
        }
        Through.RunMainTime(AppPrefs.getInstance().getDeviceUuid(), AppDataUtils.getDeviceFingerprint());

        // Seeds the initial network type, because the listener reports only later connection
        // changes.
        Through.setMobileOrWifi(NetworkUtils.getNetworkType().equals(NetworkUtils.NetworkType.NETWORK_WIFI)?0:1);
        NetworkUtils.registerNetworkStatusChangedListener(networkChangeListener);


        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance()
                .setCustomFragment(true).setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
    }

    private void initOneSignal(){
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.initWithContext(this);
    }
    private void initGoogleAnalytics(){
        GoogleAnalytics.getInstance(this);
    }

    private void initMobSdk(){
        // Uses the static instance, which was set earlier in onCreate, so it is not null here.
        MobSDK.init(instance);
    }

    /**
     * Reports the show attempt before asking the ad manager to show; callback may be null.
     */
    public void showAd(Activity currentActivity, @Nullable DoneCallback callback) {
        ReportMgr.getInstance().reportOperate("ad_start_show");
        adManager.showAdIfAvailable(currentActivity,callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        if(adManager.isShowingAd){

        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Removes the listener registered in onCreate.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkChangeListener);
    }
}
