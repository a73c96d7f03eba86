/*
 * Runs the proxy screen: the user picks a country or line, starts or stops the tunnel, and sees
 * the connection state, elapsed time, current speeds and remaining membership time. A start passes
 * through these steps in order: a login check, a permission check, the allow_cnp bus event if
 * needed, toggleConnection, a VIP check, an optional line load, and finally startVpn. Every proxy
 * callback lands in onProxyStateChanged, which writes LineRepository.proxyState first, and the
 * click, switch, timeout and back-key handlers branch on that value. A 30-second timeout, a
 * one-second Handler ticker and a CountDownTimer each run alongside the connection. Countries,
 * lines, users, banners and popups arrive through LiveData observers and bus events registered in
 * initView.
 */
package com.obneria.amanvpn.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.AQApplication;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.databinding.ActivitySpeedBinding;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.LineBean;
import com.obneria.amanvpn.bean.UserBean;
import com.obneria.amanvpn.bean.NewCheckBean;
import com.obneria.amanvpn.account.AccountModel;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.server.ServerViewModel;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.CallbackCountDownTimer;
import com.obneria.amanvpn.module.utils.DayCountUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.main.adapter.AreaAdapter;
import com.obneria.amanvpn.ui.main.dialog.SpeedDrawerDialog;
import com.obneria.amanvpn.ui.member.activity.GuideMemberActivity;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurConnectMode;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurListener;
import com.rensavel.turtle.TurVpn;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Main screen that drives the proxy lifecycle: country/line choice, start/stop, connection
 * timeout, elapsed-time ticker, peak speed reporting and in-app updates. The shared connection
 * state lives in LineRepository.proxyState and is rewritten by every proxy callback.
 */
public class SpeedActivity extends BaseActivity<ActivitySpeedBinding> implements OnBannerListener {
    /**
     * Seconds shown in the duration field. ElapsedTicker advances it and stopTicker resets it to
     * 0.
     */
    private int elapsedSeconds;
    private ElapsedTicker ticker;
    /**
     * Address of the current line, used in the line start and end reports. It is set from the
     * chosen line before a start, and overwritten from the proxy's own values on CONNECTED.
     */
    private String serverIp;
    private String serverPort;
    private final AccountModel homeViewModel = new AccountModel();
    private final ServerViewModel speedViewModel = new ServerViewModel();
    /**
     * Non-null only while a connect attempt is waiting for CONNECTED. cancelTimeout sets it back
     * to null.
     */
    private CallbackCountDownTimer timeoutTimer;
    private AppUpdateManager appUpdateManager;
    private AreaAdapter areaAdapter;
    private final List<CountryBean> countryList = new ArrayList<>();
    /**
     * A null value means no line is chosen yet, so onVipLoaded asks for a line for countryId
     * instead of connecting right away.
     */
    private LineBean selectedLine;
    private CountryBean selectedCountry;
    /**
     * The country tapped while connected. It is kept until a confirmed "line_switch" event reaches
     * onLineSwitch.
     */
    private CountryBean pendingCountry;
    /**
     * Set by onLineSwitched when a new line is picked while connected. The next DISCONNECTED
     * clears it and restarts on the new line one second later.
     */
    private boolean reconnectPending = false;
    /**
     * True between a confirmed country switch and the next CONNECTED. While it is true, a clean
     * disconnect refreshes the list instead of reloading the countries.
     */
    private boolean switchPending = false;
    /**
     * Set by onVipLoaded so that the line it requests is started in onLineSelected. A country tap
     * or a confirmed switch clears it.
     */
    private boolean autoConnect = false;
    /**
     * Guards the first-load-only work in onUserLoaded, because the user is reloaded on every
     * resume.
     */
    private boolean userLoaded = false;
    /**
     * The country a connect will use. While it is empty, toggleConnection does nothing.
     */
    private String countryId;
    private CountDownTimer countDownTimer;

    /**
     * Callback of the 30-second timer. It acts only if the attempt is still CONNECTING: it resets
     * the button and ring, reports code "6" for the line, stops the proxy, and drops the timer.
     */
    private void onConnectTimeout() {
        if (LineRepository.proxyState == ProxyState.CONNECTING) {
            ToastHelper.showDarkToast("Connecting timeout,Please try again");
            binding.btnSpeed.setEnabled(true);
            binding.ivSpeedRing.clearAnimation();
            setConnectedUi(false);
            binding.loadingView.setVisibility(View.GONE);
            speedViewModel.reportLineStart(serverIp, serverPort, "6");
            TurVpn.getInstance().stopProxy();
            cancelTimeout();
        }
    }

    /**
     * seconds is the user's remaining VIP time. When the timer finishes, it reloads the user,
     * which restarts the countdown with the fresh value.
     */
    private void startCountDown(long seconds) {
        // Each user load replaces the running timer, so only one writes the view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算剩余时间
                long seconds = millisUntilFinished / 1000;
                // Worked example: 90061 seconds gives days 1, hours 1, minutes 1 and secs 1. The
                // view shows only "01:01:01", because the days are split off but not printed.
                int days = (int) (seconds / (60 * 60 * 24));
                int hours = (int) ((seconds % (60 * 60 * 24)) / (60 * 60));
                int minutes = (int) ((seconds % (60 * 60)) / 60);
                int secs = (int) (seconds - days * 60 * 60 * 24 - hours * 60 * 60 - minutes * 60);
                binding.tvLeftTime.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs));
            }

            @Override
            public void onFinish() {
                homeViewModel.loadUserInfo();
            }
        };
        countDownTimer.start();
    }

    /**
     * Each delivery of a line start result reloads the country list through
     * onConnectionStateRefresh.
     */
    private void observeConnectionState() {
        speedViewModel.lineStartResult.observe(this, unused -> onConnectionStateRefresh(unused));

    }

    /**
     * With banners, it sets up a rounded-image banner whose clicks go to OnBannerClick and which
     * follows this activity's lifecycle. With an empty list, the banner is hidden.
     */
    private void showBanners(List<BannerBean> banners) {
        if (ObjectUtils.isNotEmpty(banners)) {
            binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    Glide.with(holder.itemView).load(data.getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.imageView);
                }
            }).setOnBannerListener(this).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the five initial empty entries with the server list and selects the first country.
     * The list must hold at least one entry, since get(0) throws on an empty list. The name views
     * change only when no line is selected, so a chosen line's country stays visible.
     */
    private void onCountriesLoaded(List<CountryBean> list) {
        countryList.clear();
        countryList.addAll(list);
        countryList.get(0).setSelect(true);
        areaAdapter.setList(countryList);
        binding.rvArea.smoothScrollToPosition(0);
        selectedCountry = countryList.get(0);
        countryId = countryList.get(0).getCountryId();
        if (ObjectUtils.isEmpty(selectedLine)) {
            binding.tvCountryName.setText(selectedCountry.getCountry());
            binding.tvCountry.setText(selectedCountry.getCountry());
        }
    }

    /**
     * Delivery of a line for countryId. While autoConnect is set, which happens after a VIP check,
     * it records the line's address and starts the proxy. Otherwise it only stores the line for
     * the next start.
     */
    private void onLineSelected(LineBean lineBean) {
        selectedLine = lineBean;
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", selectedLine.getCity(), "select_line");
        if (autoConnect) {
            serverIp = selectedLine.getIp();
            serverPort = selectedLine.getSrvPort();
            binding.tvCountryName.setText(lineBean.getCountry());
            binding.tvCountry.setText(lineBean.getCountry());
            startVpn();
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.startAnimation();
        }

    }

    private void showAmanDialog(AmanBean amanBean) {
        GoCode.goAmanDialog(mActivity, amanBean);
    }

    /**
     * Checks each entry that has an image. A "non_member" popup shows only to users whose isVip is
     * not 1, an "active_popup" shows to everyone, and other types are ignored. Each shown popup is
     * posted 500 ms later on the UI thread.
     */
    private void handleAmanList(List<AmanBean> amanList) {
        for (AmanBean amanBean : amanList) {
            if (ObjectUtils.isNotEmpty(amanBean.getImg())) {
                if ("non_member".equals(amanBean.getType())) {
                    if (UserStore.getInstance().getUser().getIsVip() != 1) {
                        ThreadUtils.runOnUiThreadDelayed(() -> showAmanVipDialog(amanBean), 500);
                    }
                } else if ("active_popup".equals(amanBean.getType())) {
                    ThreadUtils.runOnUiThreadDelayed(() -> showAmanDialog(amanBean), 500);
                }
            }
        }
    }

    private void showAmanVipDialog(AmanBean amanBean) {
        GoCode.goAmanVipDialog(mActivity, amanBean);
    }

    /**
     * Runs for every user delivery, including the ones from onResume and from the countdown's
     * onFinish.
     */
    private void onUserLoaded(UserBean user) {
        if (!userLoaded) {
            userLoaded = true;
            homeViewModel.loadActivePopups();
            // Only on the first load: onResume reloads the user, and closing the guide resumes here.
            if (user.getIsVip() != 1 && AppPrefs.getInstance().getConfig().getPayGuidanceOpen().equals("1")) {
                GuideMemberActivity.start(this); //非会员引导会员界面
            }
        }
        // An empty leftText hides its whole row rather than showing a blank label.
        binding.llLeftText.setVisibility(user.getLeftText().isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvLeftText.setText(user.getLeftText());
        // A positive vipTime starts or replaces the countdown. Zero or less shows a fixed 00:00:00
        // without any timer.
        if (user.getVipTime() > 0) {
            startCountDown(user.getVipTime());
        } else {
            binding.tvLeftTime.setText(String.format(Locale.US, "%02d:%02d:%02d", 0, 0, 0));
        }
    }

    /**
     * Taps are ignored while connecting. While connected, a tap only opens a dialog and never
     * changes the selection directly.
     */
    private void onCountryItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (LineRepository.proxyState == ProxyState.CONNECTING) {
            return;
        }
        // While connected, the tapped country is kept in pendingCountry. A VIP-only country tapped
        // by a non-VIP user gets the upgrade dialog instead of the switch dialog.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            pendingCountry = areaAdapter.getItem(position);
            if (pendingCountry.getIsVip() == 1 && UserStore.getInstance().getUser().getIsVip() != 1) {
                GoCode.showUpVipDialog(this);
                return;
            }
            GoCode.showSwitchSpeedDialog(this);
            return;
        }
        // Exactly one entry ends up selected, so the adapter draws a single highlight.
        for (int i = 0; i < countryList.size(); i++) {
            if (i == position) {
                countryList.get(position).setSelect(true);
            } else {
                countryList.get(i).setSelect(false);
            }
        }
        selectedLine = null;
        selectedCountry = countryList.get(position);
        countryId = countryList.get(position).getCountryId();
        // Stamps the tap time in whole seconds. Clearing selectedLine makes the next start fetch a
        // fresh line for this country.
        countryList.get(position).setAddTime((int) (TimeUtils.getNowMills() / 1000));
        areaAdapter.notifyDataSetChanged();
        autoConnect = false;
        binding.tvCountryName.setText(selectedCountry.getCountry());
        binding.tvCountry.setText(selectedCountry.getCountry());
    }

    /**
     * Applies a country chosen through the "country_switch" bus. Null or empty values are ignored,
     * and the selection flags in countryList are not touched.
     */
    private void onCountrySwitched(CountryBean countryBean) {
        if (ObjectUtils.isNotEmpty(countryBean)) {
            selectedCountry = countryBean;
            countryId = countryBean.getCountryId();
            binding.tvCountryName.setText(countryBean.getCountry());
            binding.tvCountry.setText(countryBean.getCountry());
        }

    }

    /**
     * Applies a line chosen through the "select_line" bus. When not connected, the line is only
     * stored, and onVipLoaded later starts it directly because selectedLine is set.
     */
    private void onLineSwitched(LineBean lineBean) {
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", lineBean.getCity(), "select_line");
        selectedLine = lineBean;
        serverIp = lineBean.getIp();
        serverPort = selectedLine.getSrvPort();
        countryId = lineBean.getCountryId();
        binding.tvCountryName.setText(lineBean.getCountry());
        binding.tvCountry.setText(lineBean.getCountry());
        // While connected, the stop issued here returns as DISCONNECTED. That branch sees
        // reconnectPending and restarts on this line one second later.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            reconnectPending = true;
            TurVpn.getInstance().stopProxy();
        }
    }

    /**
     * A false value, or no pending country, does nothing. The pending country's name is shown, but
     * its line is left null, so the restart requests a new line for countryId.
     */
    private void onLineSwitch(Boolean confirmed) {
        if (confirmed) {
            if (ObjectUtils.isEmpty(pendingCountry)) {
                return;
            }
            countryId = pendingCountry.getCountryId();
            pendingCountry.setAddTime((int) (TimeUtils.getNowMills() / 1000));
            areaAdapter.notifyDataSetChanged();
            autoConnect = false;
            selectedLine = null;
            switchPending = true;
            binding.tvCountryName.setText(pendingCountry.getCountry());
            binding.tvCountry.setText(pendingCountry.getCountry());
            // The one-second delay gives the stop time to report DISCONNECTED. If that has not
            // happened yet, toggleConnection takes its stop branch again instead of connecting.
            TurVpn.getInstance().stopProxy();
            ThreadUtils.runOnUiThreadDelayed(() -> toggleConnection(), 1000);
        }

    }

    /**
     * Receives the "allow_cnp" event once the tunnel permission dialog resolves, and starts the
     * connection only when allowed is true.
     */
    @com.blankj.utilcode.util.BusUtils.Bus(tag = "allow_cnp")
    public void onAllowCnp(boolean allowed) {
        if (allowed) toggleConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from BusUtils and the update listener, so neither calls back into
        // a destroyed activity.
        com.blankj.utilcode.util.BusUtils.unregister(this);
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Logs an install-age analytics event when DayCountUtils reports exactly 3, 7, 15 or 30 days
     * since first install. Any other day, or a missing package info, logs nothing.
     */
    private void checkInstallTime() { //检查安装时间
        PackageManager pkgMgr = getApplicationContext().getPackageManager();
        PackageInfo info;
        try {
            info = pkgMgr.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        if (info == null) return;
        long installTime = info.firstInstallTime;
        if (DayCountUtils.getDaysSince(installTime) == 3) {
            FirebaseEventLogger.logEvent2(mActivity, "Install_Time", "app_install_after3days", "install_after3days");
        } else if (DayCountUtils.getDaysSince(installTime) == 7) {
            FirebaseEventLogger.logEvent2(mActivity, "Install_Time", "app_install_after7days", "install_after7days");
        } else if (DayCountUtils.getDaysSince(installTime) == 15) {
            FirebaseEventLogger.logEvent2(mActivity, "Install_Time", "app_install_after15days", "install_after15days");
        } else if (DayCountUtils.getDaysSince(installTime) == 30) {
            FirebaseEventLogger.logEvent2(mActivity, "Install_Time", "app_install_after30days", "install_after30days");
        }
    }

    private void onViewClick(View v) {
        // Clicks on the same view within 1000 ms are dropped, so a double tap cannot start and
        // then stop the proxy.
        if (!DebouncingUtils.isValid(v, 1000L)) return;
        switch (v.getId()) {
            case R.id.iv_drawer:
                if (!AppPrefs.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                // The drawer needs a loaded user, so a logged-in session whose user is not loaded
                // yet does nothing.
                if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) return;
                com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
                builder.hasShadowBg(true);
                SpeedDrawerDialog dialog = new SpeedDrawerDialog(getContext());
                builder.asCustom(dialog);
                dialog.show();
                break;
            case R.id.ll_line:
                LineRepository.switchMode = "";
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", "Countries", "Countries_clicks");
                MoreLineActivity.start(mActivity);
                break;
            case R.id.iv_location:
            case R.id.tv_country:
                if (ObjectUtils.isEmpty(selectedCountry)) {
                    return;
                }
                GoCode.showCityDialog(mActivity, selectedCountry);
                break;
            case R.id.btn_speed:
                // While connected, only the rotate animation is started here. The stop itself goes
                // through toggleConnection below.
                if (LineRepository.proxyState == ProxyState.CONNECTED) {
                    binding.btnSpeed.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim));
                }
                if (!AppPrefs.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                // VpnService.prepare returns an Intent when the user has not yet granted tunnel
                // permission. The dialog then asks for it, and the start resumes through
                // onAllowCnp.
                Intent intent = VpnService.prepare(mActivity);
                if (intent != null) {
                    GoCode.goAllowCnpDialog(mActivity);
                    return;
                }
                toggleConnection();
                break;
            case R.id.iv_member:
            case R.id.tv_vip:
                if (!AppPrefs.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                MemberActivity.start(mActivity);
                break;
            default:
                // Only the views wired in initView reach this method, so any other id throws.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * Runs one second after the stop caused by onLineSwitched. It starts the line that
     * onLineSwitched stored, then shows the loading view.
     */
    private void restartSpeedAfterStop() { //停止加速后加速选中的线路
        startVpn();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation();
    }

    /**
     * The single proxy listener, installed in initView. Every state change is forwarded to
     * onProxyStateChanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    private final TurListener proxyListener = (proxyState, error) -> onProxyStateChanged(proxyState, error);

    //加速回调
    private void onProxyStateChanged(ProxyState proxyState, TurError error) {
        // The shared state is written before any branch runs, so the click, timeout, switch and
        // back-key handlers see the new value as soon as this callback starts.
        LineRepository.proxyState = proxyState;
        switch (proxyState) {
            //连接中
            case CONNECTING:
                // Only the button text changes here. The loading view and animation were already
                // started by toggleConnection.
                binding.btnSpeed.setText("connecting");
                binding.btnSpeed.setTextSize(17);
                break;
            //连接成功
            case CONNECTED:
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "speed", "success", "speed_ok");
                // A successful connect cancels the timeout, re-enables the country list and
                // button, clears both switch flags, swaps in the connected UI and restarts the
                // ticker at zero.
                cancelTimeout();
                binding.rvArea.setEnabled(true);
                binding.btnSpeed.setEnabled(true);
                reconnectPending = false;
                switchPending = false;
                playConnectAnimation(mActivity, binding.ivSpeedRing);
                binding.loadingView.setVisibility(View.INVISIBLE);
                startTicker();
                // On CONNECTED, the TurError carries the server address. The stored port is its
                // port minus 2, so for example 10002 is stored as "10002" minus 2, that is
                // "10000". Code "0" is then reported.
                serverIp = error.getIp();
                serverPort = error.getPort() - 2 + "";
                speedViewModel.reportLineStart(serverIp, serverPort, "0");
                break;
            case DISCONNECTING:
                LogUtils.d("断开中...");
                break;
            //已断开
            case DISCONNECTED:
                // Code 30001 gets its own analytics event. Every other code logs a close event
                // with the selected line's country, or an empty string when no line is selected.
                if (error.getCode() == 30001) {
                    FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "speed_disconnected", "", "speed_authorization");
                } else
                    FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", ObjectUtils.isEmpty(selectedLine) ? "" : selectedLine.getCountry(), "close_speed");
                // Each disconnect, clean or not, cancels the timeout, stops and resets the ticker,
                // and restores the START UI.
                cancelTimeout();
                binding.rvArea.setEnabled(true);
                binding.btnSpeed.setEnabled(true);
                stopTicker();
                binding.ivSpeedRing.clearAnimation();
                setConnectedUi(false);
                binding.loadingView.setVisibility(View.GONE);

                LogUtils.d("断开成功", GsonUtils.toJson(error));
                if (error.getCode() == 0) {
                    // The peaks of this session are reported, then reset for the next one.
                    speedViewModel.reportLineEnd(formatSpeed(peakLoadSpeed), formatSpeed(peakUpSpeed), serverIp, serverPort);
                    peakLoadSpeed = 0;
                    peakUpSpeed = 0;
                    // A disconnect caused by a confirmed country switch only redraws the list. Any
                    // other clean stop reloads the countries, which also reselects the first one.
                    if (!switchPending) {
                        if (AppPrefs.getInstance().isLoggedIn()) speedViewModel.loadCountries("6", "");
                    } else {
                        areaAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-zero code is reported as the line start result instead of an end
                    // report, and the peak speeds are kept.
                    if (AppPrefs.getInstance().isLoggedIn())
                        speedViewModel.reportLineStart(serverIp, serverPort, error.getCode() + "");
                }

                // Set only by onLineSwitched while connected; the stop it issued lands here, and
                // the new line is started a second later, once: a later disconnect starts nothing.
                if (reconnectPending) { //如果是因为切换线路
                    reconnectPending = false;
                    ThreadUtils.runOnUiThreadDelayed(() -> restartSpeedAfterStop(), 1000);
                }
                break;
            // The UI is not reset here. Because the state is no longer DISCONNECTED, the next
            // button press calls stopProxy rather than starting a new connection.
            case INVALID:
                if (AppPrefs.getInstance().isLoggedIn())
                    speedViewModel.reportLineStart(serverIp, serverPort, error.getCode() + "");
                LogUtils.d("test INVALID", error.getCode() + "   " + error.getMsg());
                ToastHelper.showDarkToast("Acceleration error, please accelerate again");
                break;
            // Any state this switch does not list throws.
            default:
                throw new IllegalStateException("Unexpected value: " + proxyState);
        }
    }

    /**
     * Highest upload and download rates seen since the last clean disconnect, in the units
     * getUpspeed and getLoadspeed return. refreshSpeedText raises them, and DISCONNECTED with code
     * 0 reports and resets them.
     */
    private int peakUpSpeed = 0;
    private int peakLoadSpeed = 0;

    /**
     * Picks the largest binary unit the value reaches and prints two decimals. For example, 1536
     * gives "1.50 KB/s", 3145728 gives "3.00 MB/s", and 500 gives "500 B/s".
     */
    private String formatSpeed(int bytesPerSec) {
        if (bytesPerSec / 1073741824L >= 1) {
            return String.format(Locale.US, "%.2f GB/s", (float) bytesPerSec / 1073741824);
        } else if (bytesPerSec / 1048576 >= 1) {
            return String.format(Locale.US, "%.2f MB/s", (float) bytesPerSec / 1048576);
        } else if (bytesPerSec / 1024 >= 1) {
            return String.format(Locale.US, "%.2f KB/s", (float) bytesPerSec / 1024);
        }
        return String.format(Locale.US, "%d B/s", bytesPerSec);
    }

    /**
     * A Handler-driven loop that reposts itself each second. Only startTicker creates it, and
     * stopTicker removes it.
     */
    private class ElapsedTicker implements Runnable {
        @Override
        public void run() {
            // Reposting first keeps the loop running even if the text update below throws.
            handler.postDelayed(this, 1000);
            binding.tvDuration.setText(formatDuration(elapsedSeconds));
            elapsedSeconds++;
            // Shows the current count and then increments it, so the first run shows 00:00:00. The
            // speeds are refreshed when the count reaches 3, 6, 9 and so on.
            if (elapsedSeconds % 3 == 0) {
                refreshSpeedText();
            }
        }
    }

    /**
     * Tracks the flexible update. Once the download finishes, the restart snackbar is shown.
     */
    private void onInstallStateUpdated(InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            installState.bytesDownloaded();
            installState.totalBytesToDownload();
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    InstallStateUpdatedListener installStateListener = state -> onInstallStateUpdated(state);

    /**
     * A Handler on the thread that creates the activity, used only to run ElapsedTicker.
     */
    private final Handler handler = new Handler();

    /**
     * Switches every themed view between the connected and idle looks through setSelected, and
     * swaps the line row for the connected panel.
     */
    private void setConnectedUi(boolean connected) {
        binding.ivDrawer.setSelected(connected);
        binding.ivSpeedBg.setSelected(connected);
        binding.ivSpeedIcon.setSelected(connected);
        binding.tvSpeedTip.setSelected(connected);
        binding.btnSpeed.setSelected(connected);
        binding.ivSpeedLeft.setSelected(connected);
        binding.ivMember.setSelected(connected);
        binding.ivLocation.setSelected(connected);
        binding.ivSpeedRight.setSelected(connected);
        binding.btnSpeed.setTextSize(23);
        binding.btnSpeed.setText(connected ? "STOP" : "START");
        binding.llConnected.setVisibility(connected ? View.VISIBLE : View.INVISIBLE);
        binding.llLine.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.llDisconnected.setVisibility(connected ? View.GONE : View.VISIBLE);
        binding.llSpeedInfo.setVisibility(connected ? View.VISIBLE : View.GONE);
        // A TextView marquee scrolls only while the view is selected. Selection is set 500 ms
        // later when connected and cleared right away otherwise.
        if (connected) {
            ThreadUtils.runOnUiThreadDelayed(() -> selectMarquee(), 500);
        } else binding.tvMarquee.setSelected(false);
        refreshSpeedText();
    }

    // 记录峰值速度并刷新显示
    private void refreshSpeedText() {
        // Reads the live rates, raises the peaks when a rate exceeds them, and shows the formatted
        // current values. It is called every third tick and on every UI state switch.
        int upspeed = TurVpn.getInstance().getUpspeed();
        int loadspeed = TurVpn.getInstance().getLoadspeed();
        if (upspeed > peakUpSpeed) {
            peakUpSpeed = upspeed;
        }
        if (loadspeed > peakLoadSpeed) {
            peakLoadSpeed = loadspeed;
        }
        binding.tvDownloadSpeed.setText(formatSpeed(loadspeed));
        binding.tvUploadSpeed.setText(formatSpeed(upspeed));
    }

    private void selectMarquee() {
        binding.tvMarquee.setSelected(true);
    }

    /**
     * Removes any running ticker and resets the count first, so only one loop runs and each
     * connection starts at zero.
     */
    private void startTicker() {
        stopTicker();
        ticker = new ElapsedTicker();
        handler.postDelayed(ticker, 0);
    }

    /**
     * Also resets the count even when no ticker was ever started.
     */
    private void stopTicker() {
        if (ticker != null) handler.removeCallbacks(ticker);
        elapsedSeconds = 0;
    }

    /**
     * A 30-second timer with one-second steps whose callback is onConnectTimeout. It is armed for
     * each startVpn call and cancelled on CONNECTED or DISCONNECTED.
     */
    private void startTimeout() {
        timeoutTimer = new CallbackCountDownTimer(30 * 1000, 1000, () -> onConnectTimeout()); // 1秒间隔
        timeoutTimer.start();
    }

    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    private void checkGoogleUpdate() {
        // Registers the install listener before asking for update info, so a flexible download
        // that starts from the result is tracked. onDestroy unregisters it.
        appUpdateManager = AppUpdateManagerFactory.create(mActivity);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();//检测更新
        //注册更新监听
        appUpdateManager.registerListener(installStateListener);
        //应用更新信息
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> handleUpdateInfo(appUpdateInfo));
    }

    /**
     * With an update available, an immediate update is used when allowed, otherwise a flexible
     * one, and otherwise nothing happens. Both paths use the request code that onActivityResult
     * checks.
     */
    private void handleUpdateInfo(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {  //如果有可用更新
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) { //如果允许Immediate更新
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mActivity, 466453);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, mActivity, 466453);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtils.d("没有更新");
        }
    }

    /**
     * Installs the downloaded flexible update. It is reached only from the snackbar action.
     */
    private void completeFlexibleUpdate(View view) {
        appUpdateManager.completeUpdate();
    }

    /**
     * The snackbar stays until the user taps RESTART, which calls completeFlexibleUpdate. It is
     * anchored to the view with id bottom.
     */
    private void showUpdateSnackbar() {
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.bottom), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> completeFlexibleUpdate(view));
        snackbar.setActionTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        snackbar.show();
    }

    /**
     * Popup lists loaded after the first user load are handed to handleAmanList.
     */
    private void observeAman() {
        homeViewModel.activePopupList.observe(this, amanBeans -> handleAmanList(amanBeans));
    }

    private void observeCountries() {
        speedViewModel.countries.observe(this, countryBeans -> onCountriesLoaded(countryBeans));
    }

    private void observeLine() {
        speedViewModel.lineData.observe(this, lineBean -> onLineSelected(lineBean));
    }

    private void observeBanners() {
        homeViewModel.bannerList.observe(this, bannerBeans -> showBanners(bannerBeans));
    }

    /**
     * Each user-info result, from the first load, from onResume or from the countdown end, is
     * passed to onUserLoaded.
     */
    private void observeUser() {
        homeViewModel.userInfoResult.observe(this, bean -> onUserLoaded(bean.getUser()));

    }

    /**
     * The VIP check result drives the connect flow, and both view models' errors share one handler
     * that resets the UI.
     */
    private void observeViewModel() {
        homeViewModel.newCheckResult.observe(this, vipBean -> onVipLoaded(vipBean));
        homeViewModel.requestError.observe(this, exception -> onError(exception));
        speedViewModel.lineError.observe(this, exception -> onError(exception));
    }

    /**
     * Reloads the countries without checking login, unlike the reload in the DISCONNECTED branch.
     */
    private void onConnectionStateRefresh(Void unused) {
        speedViewModel.loadCountries("6", "");
    }

    /**
     * The passed VIP check lets the connect continue. A stored line is started directly. Otherwise
     * a line is requested for countryId and started in onLineSelected, since autoConnect is now
     * true.
     */
    private void onVipLoaded(NewCheckBean vipBean) {
        autoConnect = true;
        if (ObjectUtils.isNotEmpty(selectedLine)) {
            if (autoConnect) startVpn();
        } else {
            speedViewModel.loadLine(countryId, "");
        }
    }


    /**
     * NEW_TASK together with CLEAR_TASK removes the activities already in the task, so this screen
     * becomes the only one there.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpeedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    /**
     * Same as start, and it also finishes the calling activity.
     */
    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, SpeedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Requires a non-null selectedLine and a loaded user, since both are dereferenced. Every proxy
     * setting is applied before startProxy. The country list stays disabled until CONNECTED or
     * DISCONNECTED re-enables it.
     */
    private void startVpn() {
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", selectedLine.getCountry(), "start_speed");
        binding.rvArea.setEnabled(false);
        // Armed before startProxy, so an attempt that never reports CONNECTED is stopped after 30
        // seconds.
        startTimeout();
        String servers = selectedLine.getServers();
        TurVpn.getInstance().setConnectMode(TurConnectMode.VPN_NINEVPN_MODE);
        TurVpn.getInstance().setSpeedLimit(AppPrefs.getInstance().getConfig().getSpeedLimit());
        TurVpn.getInstance().setDNS("8.8.8.8");
        TurVpn.getInstance().setLogEnable(false);
        TurVpn.getInstance().setImei(AppPrefs.getInstance().getDeviceUuid());
        TurVpn.getInstance().setDisAllowedPackages("com.obneria.amanvpn");
        String mac = AppDataUtils.getDeviceFingerprint();
        // When getDeviceFingerprint returns nothing, the fixed string literal is sent instead of
        // an empty value.
        TurVpn.getInstance().setMac(ObjectUtils.isEmpty(mac) ? "权限未授权" : mac);
        TurVpn.getInstance().setUid(UserStore.getInstance().getUser().getId() + "");
        TurVpn.getInstance().startProxy(servers, UserStore.getInstance().getUser().getUsername(), UserStore.getInstance().getUser().getSn());
    }

    /**
     * Only a DISCONNECTED state starts a connection, and that start only runs the VIP check. Every
     * other state, including CONNECTING and INVALID, calls stopProxy.
     */
    private void toggleConnection() {
        if (LineRepository.proxyState == ProxyState.DISCONNECTED) {
            if (ObjectUtils.isEmpty(countryId)) return;
            binding.btnSpeed.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anim));
            binding.btnSpeed.setText("connecting");
            binding.btnSpeed.setTextSize(17);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.loadingView.startAnimation();
            homeViewModel.checkVip();
        } else {
            // The stop result arrives as a DISCONNECTED callback in onProxyStateChanged, which
            // restores the UI.
            TurVpn.getInstance().stopProxy(); //停止加速
        }
    }

    /**
     * Undoes the connecting UI from toggleConnection for any failed request. Codes 2001 and 3001
     * open dedicated dialogs, and every other code shows the server message.
     */
    private void onError(ApiException error) {
        binding.btnSpeed.setEnabled(true);
        binding.ivSpeedRing.clearAnimation();
        setConnectedUi(false);
        binding.loadingView.setVisibility(View.GONE);
        if (error.getCode() == 2001) {
            GoCode.disableAppDialog(mActivity, error.getMessage());
        } else if (error.getCode() == 3001) {
            GoCode.goVipTipsDialog(mActivity);
        } else {
            ToastHelper.showDarkToast(error.getMessage());
        }
    }

    private void playConnectAnimation(Context context, View animationView) {
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.slow_speed_anim);
        // fillAfter keeps the ring at its final frame after the animation ends. The connected UI
        // is applied even when the view is null.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        if (animationView != null) {
            animationView.startAnimation(rotateAnimation);
        }
        setConnectedUi(true);
    }

    /**
     * A value of 1 for in_app opens the membership screen, 0 opens jump_url in a browser, and any
     * other value does nothing.
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        BannerBean bannerBean = (BannerBean) data;
        if (bannerBean.getIn_app() == 1) {
            MemberActivity.start(mActivity);
        } else if (bannerBean.getIn_app() == 0) {
            GoCode.goBrowser(mActivity, bannerBean.getJump_url());

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs once per creation. It wires the clicks, the country strip, all observers and the
        // bus subscriptions, and then starts the first loads.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.topBar);
        ImmersionBar.with(this).init();
        binding.btnSpeed.setOnClickListener(clickListener);
        binding.ivMember.setOnClickListener(clickListener);
        binding.llLine.setOnClickListener(clickListener);
        binding.ivLocation.setOnClickListener(clickListener);
        binding.tvCountry.setOnClickListener(clickListener);
        binding.tvVip.setOnClickListener(clickListener);
        binding.ivDrawer.setOnClickListener(clickListener);

        // Five empty entries give the adapter five rows at the start. onCountriesLoaded clears
        // them.
        for (int i = 0; i < 5; i++) countryList.add(new CountryBean());

        areaAdapter = new AreaAdapter(countryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvArea.setLayoutManager(layoutManager);
        binding.rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> onCountryItemClick(adapter, view, position));

        // The observers are registered before loadCountries is called, so the first result reaches
        // onCountriesLoaded.
        observeUser();
        observeCountries();
        observeLine();
        observeConnectionState();
        checkInstallTime();
        observeViewModel();
        speedViewModel.loadCountries("6", "");

        // "country_switch", "select_line" and "line_switch" feed onCountrySwitched, onLineSwitched
        // and onLineSwitch respectively.
        LiveDataBus.get().with("country_switch", CountryBean.class).observe(this, countryBean -> onCountrySwitched(countryBean));
        LiveDataBus.get().with("select_line", LineBean.class).observe(this, lineBean -> onLineSwitched(lineBean));
        LiveDataBus.get().with("line_switch", Boolean.class).observe(this, confirmed -> onLineSwitch(confirmed));
        // The permission dialog posts "allow_cnp" on BusUtils.
        com.blankj.utilcode.util.BusUtils.register(this);

        // This activity becomes the proxy's listener, and from here on every state change goes
        // through onProxyStateChanged.
        TurVpn.getInstance().setProxyListener(proxyListener);
        homeViewModel.loadBanners("index");
        observeAman();
        observeBanners();

        // appUpdateManager is created only when this switch is "1". onResume checks the same
        // switch before using it.
        if ("1".equals(AppPrefs.getInstance().getConfig().getGoogleUpdateSwitch())) //界面创建时
            checkGoogleUpdate(); //检测更新

        // The app popup: the app-open ad, which skips itself while one is showing.
        AQApplication.getInstance().showAd(this, () -> { });

    }


    /**
     * One listener serves every clickable view, so the debounce and the id switch in onViewClick
     * apply to all of them.
     */
    private final View.OnClickListener clickListener = v -> onViewClick(v);


    /**
     * Time of the last back press that showed the exit toast, used for the two-second double-press
     * exit.
     */
    private long lastBackPressTime = 0;

    /**
     * Null or any value below 1 gives 00:00:00. Hours are not wrapped, so 3725 gives "01:02:05"
     * and 360000 gives "100:00:00".
     */
    @SuppressLint("DefaultLocale")
    public String formatDuration(Integer seconds) {
        if (seconds == null || seconds < 1) {
            return String.format(Locale.US, "%02d:%02d:%02d", 0, 0, 0);
        }

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results of the update flow, which uses request code 466453, are checked. A result
        // other than RESULT_OK is just logged.
        if (requestCode == 466453) {  //检测更新
            if (resultCode != RESULT_OK) {
                LogUtils.d("Update flow failed! Result code: " + resultCode);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // While connected, back sends the user to the home screen instead of finishing, so the
        // screen and its proxy listener stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK && LineRepository.proxyState == ProxyState.CONNECTED) {
            // 返回桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // The first back press, or any press more than 2000 ms after the last toast, only
            // shows the toast. A second press within that window exits the app.
            if (currentTime - lastBackPressTime > 2000) {
                ToastHelper.showDarkToast("Press exit again");
                lastBackPressTime = currentTime;
            } else {
                AppUtils.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_speed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading the user on each resume refreshes the countdown and the left text.
        // onUserLoaded runs its first-load work only once.
        if (AppPrefs.getInstance().isLoggedIn())
            homeViewModel.loadUserInfo(); //界面恢复可见时

        if ("1".equals(AppPrefs.getInstance().getConfig().getGoogleUpdateSwitch()))
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> onResumeUpdateCheck(appUpdateInfo));
    }

    /**
     * Shows the restart snackbar again when a flexible update finished downloading while the
     * screen was in the background.
     */
    private void onResumeUpdateCheck(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();  //再次提示用户更新安装
        }

    }
}
