/*
 * Runs the launch screen. When online, startAppFlow reports install and line-version events,
 * refreshes line data, starts a countdown and requests IP info. When offline, it checks the SIM
 * region and opens the speed page after a delay. IP results and errors arrive through the view
 * model observers in handleIpInfo and handleError, which store the result and may show the area
 * dialog early. When the countdown ends the application shows an ad. navigateNext then chooses
 * between the area dialog and the speed page from the stored IP record and the SIM country.
 * openSpeedAndFinish cancels the countdown before leaving.
 */
package com.obneria.amanvpn.ui.start.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import botX.mod.m.ModLoader;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obneria.amanvpn.AQApplication;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.MyIpBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityStartBinding;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.EventReporter;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.SimCountryHelper;
import com.obneria.amanvpn.viewmodel.language.LanguageViewModel;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;

public class StartV2Activity extends BaseActivity<ActivityStartBinding> {

    /**
     * Created directly with new; its ipInfo and error streams feed handleIpInfo and handleError
     * once observeViewModel has run.
     */
    private final LanguageViewModel viewModel = new LanguageViewModel();
    /**
     * Last value recorded by canProceed; starting at 0 is what lets the first call pass.
     */
    private Long lastClickTime = 0L;
    /**
     * Set by startCountdown and cancelled by openSpeedAndFinish; it stays null on the offline
     * path, where startCountdown is not called.
     */
    private CountDownTimer countdown;

    private void showAppLoadedMessage() {
        SharedPreferences prefs = getSharedPreferences("UI", 0);
        // Check the value
        boolean firstInstall = prefs.getBoolean("Lib", true);
        // if value equals true, Trigger the function

        if (firstInstall) {

            prefs.edit().putBoolean("Lib", false).commit();

            byte[] data = Base64.decode("TU9Ebml5IHN0eWxl", Base64.DEFAULT);

            String text = new String(data);

            Toast.makeText(this, text, Toast.LENGTH_LONG).show();

        }


        // else stop the function

    }

    /**
     * 防止后台免打扰
     */
    public static void disableDoze(Context context) {
        Log.d("doze - util", "Context = " + context);

        // Only on API 23 and later, where battery optimization exemptions exist; older releases do
        // nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent();
            String pkg = context.getPackageName();

            Log.d("doze - util", "pkg = " + pkg);

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // The system request opens only while the package is not yet exempt, so once it is
            // granted, later calls just log.
            if (!pm.isIgnoringBatteryOptimizations(pkg)) {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + pkg));
                context.startActivity(intent);
            } else {
                Log.d("doze - util",
                        "Doze optimizations already disabled for this app!");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ModLoader.get(this);
        // 初始化 immersionBar
        ImmersionBar it = ImmersionBar.with(this);
        it.statusBarDarkFont(false, 0.2f);
        it.init();
        // canProceed passes only on its first call, so the startup flow runs at most once for this
        // instance.
        if (canProceed()) {
            startAppFlow();
        }
    }

    /**
     * 倒计时结束后的跳转处理
     */
    private void startCountdown() {

        // Duration is getAdTime() whole seconds, for example 3 gives a 3000 ms wait; handleIpInfo
        // may store a new ad time, but this timer has already started with the old value. Moving on
        // to the speed page cancels it, so it cannot open that page a second time.
        countdown = new CountDownTimer(1000L * AppPrefs.getInstance().getAdTime(), 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 倒计时过程中不执行任何操作
            }

            @Override
            public void onFinish() {
                // Reported before the ad step, so it is sent whatever the application class is.
                ReportMgr.getInstance().reportOperate("start_show");
                // 倒计时结束后执行跳转逻辑
                Application application = getApplication();
                // Only AQApplication shows the ad, and navigateNext runs as its callback, so
                // routing waits for the ad step. Any other application class goes straight to the
                // speed page without the region checks.
                if (application instanceof AQApplication) {
                    AQApplication app = (AQApplication) application;
                    app.showAd(StartV2Activity.this, () -> navigateNext());
                } else {
                    openSpeedAndFinish();
                }
            }

            // Decides the next screen from the IP record stored by handleIpInfo. Example: country
            // "US" with abroad 1 and SIM code "DE" opens the speed page. The same record with
            // abroad 0, or with SIM code "HK", shows the area dialog. A "white" country, or no
            // stored record at all, skips every check.
            private void navigateNext() {
                LogUtils.d("走着66");
                if (ObjectUtils.isNotEmpty(AppPrefs.getInstance().getMyIp())) {
                    if (!AppPrefs.getInstance().getMyIp().getCountry().equals("white")) {
                        if (AppPrefs.getInstance().getMyIp().getAbroad() != 1) {
                            GoCode.showAreaTipDialog(mActivity);
                        } else {
                            if (isRestrictedRegion()) {
                                GoCode.showAreaTipDialog(mActivity);
                            } else {
                                openSpeedAndFinish();
                            }
                        }
                    } else {
                        openSpeedAndFinish();
                    }
                } else {
                    // 跳转到主页面或其他页面
                    openSpeedAndFinish();
                }
            }
        };
        countdown.start();
    }

    private void observeViewModel() {
        // Registered before loadIpInfo is called in startAppFlow, so the first result or error
        // reaches these handlers.
        viewModel.ipInfo.observe(this, this::handleIpInfo);
        viewModel.error.observe(this, this::handleError);
    }

    private void startAppFlow() {
        LogUtils.d("走着77");
        observeViewModel();

        // Stores null as the speed line on each launch, before the line data is refreshed below.
        LineRepository.getInstance().saveSpeedLine(null);
        MobSDK.submitPolicyGrantResult(true);
        AppDataUtils.loadConfigFiles(mContext);

        // Only this branch starts the countdown and the IP lookup; the offline branch never
        // creates countdown.
        if (NetworkUtils.isConnected()) {
            // The install report fires only when isAppFirst is true and isFirstInstall is false.
            if (AppPrefs.getInstance().isAppFirst() && !AppPrefs.getInstance().isFirstInstall()) {
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "one_open", "", "first_open");
                ReportMgr.getInstance().reportInstallOperate("first_install", "", "");
                LogUtils.d("上报first_install");
            }

            // Started before the IP request, so the timer and not the IP response drives normal
            // navigation; handleIpInfo only stores the result and may show the dialog.
            startCountdown();
            LineRepository.getInstance().refreshAll();
            LineMgr.getInstance().checkLineUpdates(false);
            // The first argument names the versions in the same order as the comma-joined last
            // argument; for example, versions 3, 1, 2 and 5 give "3,1,2,5".
            EventReporter.logEvent(
                    "lines,video,game,p2p",
                    "",
                    0L,
                    "",
                    LineMgr.getInstance().getLineVersion() + ","
                            + LineMgr.getInstance().getVideoVersion() + ","
                            + LineMgr.getInstance().getGameVersion() + ","
                            + LineMgr.getInstance().getP2pVersion()
            );
            viewModel.loadIpInfo();
        } else {
            // Without network the SIM country alone decides, and no IP record is fetched.
            if (isRestrictedRegion()) {
                GoCode.showAreaTipDialog(mActivity);
            } else {
                // Falls back to the device UUID as the session when none is stored.
                if (ObjectUtils.isEmpty(AppPrefs.getInstance().getSession())) {
                    AppPrefs.getInstance().setSession(AppPrefs.getInstance().getDeviceUuid());
                }
                // After 2000 ms openSpeedPage opens the speed page without finishing this
                // activity; openSpeedAndFinish is not used because it dereferences countdown,
                // which this branch never creates.
                ThreadUtils.runOnUiThreadDelayed(
                        StartV2Activity.this::openSpeedPage,
                        2000L
                );
            }
        }
    }

    /**
     * 判断当前地区是否属于受限区域。
     *
     * @return 是否属于受限区域
     */
    private boolean isRestrictedRegion() {
        // An empty code counts as restricted, so a device whose SIM country cannot be read is
        // treated like the listed regions.
        String simCountryCode = SimCountryHelper.getSimCountryCode();

        switch (simCountryCode) {
            case "CN": // 中国大陆
            case "HK": // 香港
            case "MO": // 澳门
            case "TW": // 中国台湾
            case "": // 无法判断
                return true;
            default:
                return false;
        }
    }

    private boolean canProceed() {
        // fixed timestamp value
        boolean allowed = (1512253520816L - lastClickTime) >= 1000L;
        lastClickTime = 1512253520816L;
        return allowed;
    }

    private void handleIpInfo(MyIpBean bean) {
        // navigateNext reads this stored bean when the countdown ends. Its adtimeout becomes the
        // ad time for countdowns started later.
        AppPrefs.getInstance().setMyIp(bean);
        AppPrefs.getInstance().setAdTime(bean.getAdtimeout());

        // Same checks as navigateNext, but this only shows the dialog; the countdown runs the
        // checks again on this stored bean when it finishes.
        if (!bean.getCountry().equals("white")) {
            // 国家不在白名单内
            if (bean.getAbroad() != 1) {
                GoCode.showAreaTipDialog(mActivity);
            } else {
                if (isRestrictedRegion()) {
                    GoCode.showAreaTipDialog(mActivity);
                }
            }
        }

        // 倒计时完毕会进行页面跳转

    }


    private void handleError(ApiException e) {
        // Retries the lookup once: the flag is cleared before loadIpInfo, so a second failure
        // takes the else branch and goes to the region check.
        if (AppPrefs.getInstance().isDomainMyIp()) {
            AppPrefs.getInstance().setDomainMyIp(false);
            viewModel.loadIpInfo();
        } else {
            if (isRestrictedRegion()) {
                GoCode.showAreaTipDialog(mActivity);
            } else {
                openSpeedAndFinish();
            }
        }
    }

    private void openSpeedPage() {
        // Opens the speed page and leaves this activity and the countdown as they are.
        SpeedV2Activity.restartActivity(mActivity);
    }

    private void openSpeedAndFinish() {
        // Needs countdown to be non-null; callers reached through the countdown or through a
        // loadIpInfo error come after startCountdown on the online path.
        countdown.cancel();
        ObjectUtils.isNotEmpty(UserStore.getInstance().getUser());
        AppPrefs.getInstance().setVisitor(false);
        AppPrefs.getInstance().recordLoginAndAutoLogin();
        SpeedV2Activity.restartActivity(mActivity);
        ActivityUtils.finishActivity(this);
    }
}
