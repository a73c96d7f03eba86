/*
 * Runs the main connection screen and the state of the TurVpn proxy engine. The connect button,
 * the quick-tile bus event and a line switch all lead into onConnectClicked. That method picks a
 * line if none is selected, checks VPN consent and entitlement, then startVpnProxy configures the
 * TurVpn singleton and arms a 30-second timeout. The engine reports back through
 * onProxyStateChanged, which mirrors the state into the static LineRepository.proxyState and
 * drives the elapsed-time ticker, the SVGA animations, line shielding and reports. View-model
 * LiveData observers registered in initView feed banners, popups, login, line-version and
 * app-update checks. onResume and onDestroy dereference appUpdateManager, which only
 * checkAppUpdate at the end of initView assigns, so initView has to run first.
 */
package com.obneria.amanvpn.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

import botX.mod.hook.ActivityHook;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.DynamicLineBean;
import com.obneria.amanvpn.bean.LanguageBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.bean.NewCheckBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.databinding.ActivitySpeedV2Binding;
import com.obneria.amanvpn.image.ImageLoader;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.utils.ActivityHelper;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.CallbackCountDownTimer;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.RandomUtils;
import com.obneria.amanvpn.module.utils.ShieldingManager;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.line.activity.LineActivity;
import com.obneria.amanvpn.ui.main.dialog.SpeedDrawerDialog;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.obneria.amanvpn.ui.mine.activity.AdvertisingActivity;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.viewmodel.language.LanguageViewModel;
import com.obneria.amanvpn.server.ServerViewModel;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.rensavel.turtle.TurConnectMode;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurListener;
import com.rensavel.turtle.TurVpn;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Implements CustomAdapt so that getSizeInDp and isBaseOnWidth set the AutoSize scaling used in
 * getResources. Implements OnBannerListener so that OnBannerClick receives taps on the top banner.
 */
public class SpeedV2Activity extends BaseActivity<ActivitySpeedV2Binding> implements OnBannerListener, CustomAdapt {
   
   // ========== 成员变量 ==========
   private InterstitialAd interstitialAd;
   /**
    * Supplies user info, the VIP/region check, banners and activity popups. Each result arrives
    * through a LiveData field that initView observes.
    */
   private final AccountViewModel2 mainViewModel = new AccountViewModel2();
   /**
    * Supplies dynamic line versions and receives the line start and line end reports that carry
    * the server address and the speed peaks.
    */
   private final ServerViewModel lineViewModel = new ServerViewModel();
   /**
    * Supplies the app-check result that drives the update card, and loads notices.
    */
   private final LanguageViewModel appViewModel = new LanguageViewModel();
   /**
    * The no-argument Handler binds to the looper of the thread that constructs the activity, and
    * ElapsedRunnable reschedules itself on it once per second.
    */
   private final Handler handler = new Handler();
   private ElapsedRunnable elapsedRunnable;
   private SpeedLineBean selectedLine;
   private ShieldingManager shieldingManager;
   private CallbackCountDownTimer countDownTimer;
   /**
    * Counts seconds since CONNECTED, and stopTimer sets it back to 0. Callers compare it with 180
    * to decide on shielding, with 550 to preload an interstitial and with 600 to show one.
    */
   private int elapsedSeconds;
   /**
    * serverIp and serverPort are filled only in the CONNECTED branch of onProxyStateChanged.
    * Before the first connection they are null, yet reports and shieldLine still receive them.
    */
   private String serverIp;
   private String serverPort;
   /**
    * Holds the download and upload peaks of the current attempt. onConnectClicked zeroes both
    * before it starts connecting.
    */
   private int maxLoadSpeed = 0;
   private int maxUpSpeed = 0;
   private AppUpdateManager appUpdateManager;
   private AdRequest adRequest;
   /**
    * switchLine sets this while connected. The DISCONNECTED branch then clears it and calls
    * onConnectClicked again one second later, which reconnects on the new line.
    */
   private boolean reconnecting = false;
   /**
    * Ensures loadActivePopups runs only for the first user-info result, even when user info is
    * reloaded later.
    */
   private boolean loginHandled = false;
   /**
    * Set by handleCnCheck when the region check flags the user before the connection is up. The
    * CONNECTED branch consumes it and aborts at once.
    */
   private boolean regionBlocked = false;
   private SVGAParser mapParser;
   private SVGAParser speedParser;
   /**
    * Holds entries of the form "speed-epochSeconds," appended whenever a new download peak
    * appears. It is cleared on CONNECTED and sent whole by reportNetPeak when the session closes.
    */
   private final StringBuilder speedLog = new StringBuilder();
   private CheckAppBean appUpdateBean;
   
   // ========== 加速动画播放 ==========
   private void playSpeedSvga(String assetName) {
      // Decoding runs asynchronously. On success, stepToFrame(0, true) rewinds the speed view to
      // the first frame and plays it. On failure the whole screen falls back to the stopped state
      // through resetConnectionUi.
      speedParser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
         @Override
         public void onComplete(SVGAVideoEntity videoItem) {
            binding.svgaConnected.setVideoItem(videoItem);
            binding.svgaConnected.stepToFrame(0, true);
         }
         
         @Override
         public void onError() {
            resetConnectionUi();
         }
      }, null);
   }
   
   // ========== 地图动画播放 ==========
   private void playMapSvga(String assetName) {
      // Same pattern as playSpeedSvga, but it drives the map view svgaConnecting through its own
      // parser, so the two assets can decode in parallel.
      mapParser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
         @Override
         public void onComplete(SVGAVideoEntity videoItem) {
            binding.svgaConnecting.setVideoItem(videoItem);
            binding.svgaConnecting.stepToFrame(0, true);
         }
         
         @Override
         public void onError() {
            resetConnectionUi();
         }
      }, null);
   }
   
   // ========== 加载插页广告 ==========
   public void loadInterstitialAd() {
      // This local request shadows the adRequest field; the field is kept for the banner adView
      // loaded on CONNECTED.
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
         @Override
         public void onAdLoaded(InterstitialAd ad) {
            // The stored ad is read by showInterstitialAd and showInterstitialIfLoaded. The
            // dismiss and failure callbacks set it back to null, so the next show request loads a
            // fresh ad.
            interstitialAd = ad;
            LogUtils.d("onAdLoaded");
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
               @Override
               public void onAdDismissedFullScreenContent() {
                  interstitialAd = null;
                  LogUtils.d("TAG", "The ad was dismissed.");
               }
               
               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  interstitialAd = null;
                  LogUtils.d("TAG", "The ad failed to show.");
               }
               
               @Override
               public void onAdShowedFullScreenContent() {
                  // Stores the show time. The TimeUtils.isToday checks in resetConnectionUi and
                  // ElapsedRunnable compare against it, which limits the interstitial to one per
                  // calendar day.
                  AppPrefs.getInstance().setAdUnitTime(TimeUtils.getNowMills());
                  LogUtils.d("TAG", "The ad was shown.");
               }
            });
         }
         
         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError) {
            LogUtils.d(loadAdError.getMessage());
            interstitialAd = null;
            String error = String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(), loadAdError.getCode(),
                  loadAdError.getMessage());
            LogUtils.d("onAdFailedToLoad() with error: " + error);
         }
      };
      InterstitialAd.load(mActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, callback);
   }
   
   // ========== CN 检查 ==========
   private void handleCnCheck(NewCheckBean bean) {
      // Only isCn == 1 acts. If the proxy is already connected, the connection is aborted
      // immediately; otherwise regionBlocked defers the abort until CONNECTED arrives.
      if (bean.getIsCn() == 1) {
         regionBlocked = true;
         if (LineRepository.proxyState == ProxyState.CONNECTED) {
            showUnsupportedArea();
         }
      }
   }
   
   // ========== 错误处理 ==========
   private void handleApiError(ApiException e) {
      // Code 2001 opens the disable-app dialog with the server message; any other code only shows
      // a toast.
      if (e.getCode() == 2001) {
         GoCode.disableAppDialog(mActivity, e.getMessage());
      } else {
         ToastHelper.showDarkToastWithIcon(e.getMessage());
      }
   }
   
   // ========== 记录速度峰值 ==========
   private void recordSpeedSample() {
      // Called from ElapsedRunnable every sixth second. Only a new download peak is logged. For
      // example, samples 120, 300 and 250 leave maxLoadSpeed at 300 and the log as
      // "120-t1,300-t2,".
      int download = TurVpn.getInstance().getLoadspeed();
      int upload = TurVpn.getInstance().getUpspeed();
      if (download > maxLoadSpeed) {
         maxLoadSpeed = download;
         speedLog.append(download).append("-").append((int) (TimeUtils.getNowMills() / 1000)).append(",");
      }
      if (upload > maxUpSpeed) {
         maxUpSpeed = upload;
      }
   }
   
   // ========== 连接成功后的 SVGA ==========
   private void playConnectedSvga() {
      // Runs 500 ms after start_one has begun. setLoops(0) keeps the looping connected animation
      // repeating, while start_one was limited to one loop.
      playSpeedSvga("start_two.svga");
      binding.svgaConnected.setLoops(0);
   }
   
   // ========== 更新信息变化 ==========
   private void handleAppUpdate(CheckAppBean bean) {
      // The bean is kept so that the btn_update click can reopen the same dialog. The update card
      // and dialog appear only when the URL is non-empty.
      this.appUpdateBean = bean;
      if (ObjectUtils.isNotEmpty(bean.getUrl())) {
         binding.cardView.setVisibility(View.VISIBLE);
         GoCode.updateAppDialog(mActivity, bean);
      }
   }
   
   // ========== 连接成功 ==========
   private void markConnected() {
      // Stops and hides both SVGA views and shows the main icon selected. LineRepository.lineName
      // takes the selected line's display name.
      binding.tvConnectState.setEnabled(true);
      LineRepository.proxyState = ProxyState.CONNECTED;
      LineRepository.lineName = selectedLine.getSpeedName();
      showAnimations(false);
      binding.firstIcon.setSelected(true);
   }
   
   // ========== 开始连接 ==========
   private void startConnecting() {
      // Disables the button and marks the shared state CONNECTING before the engine reports
      // anything, so that onConnectClicked ignores repeat taps during the attempt.
      binding.tvConnectState.setEnabled(false);
      LineRepository.proxyState = ProxyState.CONNECTING;
      playMapSvga("map_connecting.svga");
      playSpeedSvga("start_one.svga");
      binding.svgaConnected.setLoops(1);
      showAnimations(true);
      ThreadUtils.runOnUiThreadDelayed(this::playConnectedSvga, 500L);
   }
   
   // ========== 更新信息可用 ==========
   private void handleUpdateInfo(AppUpdateInfo info) {
      // An immediate update is preferred over a flexible one, and both use the same request code.
      // When no update is available, notices are loaded again.
      if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
         if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
               appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, mActivity, 11111 + 455342);
            } catch (IntentSender.SendIntentException e) {
               e.printStackTrace();
            }
         } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
               appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, mActivity, 11111 + 455342);
            } catch (IntentSender.SendIntentException e) {
               e.printStackTrace();
            }
         }
      } else {
         appViewModel.loadNotices();
      }
   }
   
   // ========== 停止后的 UI 重置 ==========
   private void resetConnectionUi() {
      // A session longer than 600 seconds triggers the daily interstitial 3 seconds later. This
      // works only because every caller runs this method before stopTimer, which zeroes
      // elapsedSeconds.
      if (elapsedSeconds > 600 && !TimeUtils.isToday(AppPrefs.getInstance().getAdUnitTime())) {
         ThreadUtils.runOnUiThreadDelayed(this::showInterstitialAd, 3000);
      }
      binding.tvConnectState.setEnabled(true);
      showAnimations(true);
      playMapSvga("map_stop.svga");
      playSpeedSvga("speed_stop.svga");
      binding.svgaConnecting.setLoops(1);
      binding.svgaConnected.setLoops(1);
      // Gives the stop animations, each played once, 900 ms before setDisconnectedUi hides them
      // and marks the state DISCONNECTED.
      ThreadUtils.runOnUiThreadDelayed(this::setDisconnectedUi, 900L);
   }
   
   // ========== 重启加速界面 ==========
   public static void restartActivity(Activity activity) {
      // Clearing the task leaves this screen as the only activity, and the calling activity
      // finishes itself.
      Intent intent = new Intent(activity, SpeedV2Activity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      activity.finish();
   }
   
   // ========== 启动加速界面 ==========
   public static void start(Context context) {
      // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen; CLEAR_TASK drops
      // whatever was already in the task.
      Intent intent = new Intent(context, SpeedV2Activity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(intent);
   }
   
   // ========== 线路版本变化 ==========
   private void checkLineVersions(DynamicLineBean bean) {
      // Compares the four server versions (lines, game, video, p2p) with the stored ones. Any
      // newer version opens the line-update dialog.
      if (bean.getLines().getVersion() > LineMgr.getInstance().getLineVersion() || bean.getGame().getVersion() > LineMgr.getInstance().getGameVersion() || bean.getVideo().getVersion() > LineMgr.getInstance().getVideoVersion() || bean.getP2p().getVersion() > LineMgr.getInstance().getP2pVersion()) {
         GoCode.goLineUpDialog(this);
      }
   }
   
   // ========== 启动代理连接 ==========
   private void startVpnProxy() {
      // The timeout is armed before the engine is configured, so that a startProxy that never
      // reaches CONNECTED still ends in onConnectTimeout. The remote address list comes from the
      // shielding filter that matches the line type.
      ReportMgr.getInstance().reportOperate("start_speed");
      FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", "", "start_speed");
      startCountDown();
      String remoteAddr = selectedLine.getType().equals("game_line") ? shieldingManager.filterUnshieldedGameIps(selectedLine) : shieldingManager.filterUnshieldedCountryIps(selectedLine);
      TurVpn.getInstance().setConnectMode(TurConnectMode.VPN_NINEVPN_MODE);
      // Uses the stored DNS server when one exists and falls back to 8.8.8.8.
      TurVpn.getInstance().setDNS(AppPrefs.getInstance().getDns("8.8.8.8"));
      TurVpn.getInstance().setLogEnable(false);
      String deviceId = AppPrefs.getInstance().getDeviceUuid();
      TurVpn.getInstance().setImei(deviceId);
      TurVpn.getInstance().setGlobal(LineRepository.getInstance().isGlobal());
      String allowed = AppPrefs.getInstance().getAllowedPackages();
      // In global mode, or in split mode with no allowed-package list, only this app's own package
      // is excluded from the tunnel. Otherwise only the stored packages are routed.
      if (LineRepository.getInstance().isGlobal()) {
         TurVpn.getInstance().setDisAllowedPackages("com.obneria.amanvpn");
      } else {
         if (ObjectUtils.isNotEmpty(allowed)) {
            TurVpn.getInstance().setAllowedPackages(allowed);
         } else {
            TurVpn.getInstance().setDisAllowedPackages("com.obneria.amanvpn");
         }
      }
      // Sends the device fingerprint, or a fixed placeholder text when it is empty.
      TurVpn.getInstance().setMac(
            ObjectUtils.isEmpty(AppDataUtils.getDeviceFingerprint()) ? "权限未授权" : AppDataUtils.getDeviceFingerprint());
      // Uses the logged-in user's id, or the device UUID when no user exists.
      TurVpn.getInstance()
            .setUid(ObjectUtils.isEmpty(UserStore.getInstance().getUser()) ? deviceId : "" + UserStore.getInstance().getUser().getId());
      TurVpn.getInstance().startProxy(remoteAddr, deviceId, deviceId);
   }
   
   // ========== 点击加速主按钮 ==========
   private void onConnectClicked() {
      // Without a network the method stops before any line is chosen or any state changes.
      if (!NetworkUtils.isConnected()) {
         ToastHelper.showDarkToast(getResources().getString(R.string.tv_please_network));
         return;
      }
      // With no selected line, the method needs a stored IP record with country ids; otherwise it
      // opens the line list. It then picks one of those country ids at random and uses that
      // country's first city.
      if (ObjectUtils.isEmpty(selectedLine)) {
         if (!ObjectUtils.isNotEmpty(AppPrefs.getInstance().getMyIp())) {
            LineActivity.start(mActivity);
            return;
         }
         if (!ObjectUtils.isNotEmpty(AppPrefs.getInstance().getMyIp().getCountryId())) {
            LineActivity.start(mActivity);
            return;
         }
         CountryBean country = AppDataUtils.findCountryById(AppPrefs.getInstance().getMyIp().getCountryId()[RandomUtils.nextRandomInt(3)]);
         CityBean randomCity = country.getCityList().get(0);
         String cityName;
         // The "smart" city id shows the country name instead of a city name.
         if ("smart".equals(randomCity.getCityId())) {
            cityName = country.getCountry();
         } else {
            cityName = randomCity.getCity();
         }
         // A missing VIP flag is treated as 0, so isAllowedToConnect sees a free line.
         if (ObjectUtils.isEmpty(randomCity.getIsVip())) {
            randomCity.setIsVip(0);
         }
         selectedLine = new SpeedLineBean(cityName, randomCity.getLines(), country.getNationalFlag(),
               country.getCountryId(), randomCity.getCityId(), "all_line", randomCity.getIsVip());
         binding.icClose.setSelected(true);
         binding.tvLineName.setText(cityName);
         binding.tvLineName.setSelected(true);
         ImageLoader.loadWithPlaceholder(binding.avatarImage, selectedLine.getImg(), R.mipmap.ic_line_placeholder);
      }
      // Taps during CONNECTING are ignored. CONNECTED and DISCONNECTING both lead to disconnect.
      if (LineRepository.proxyState == ProxyState.CONNECTING) {
         return;
      }
      if (LineRepository.proxyState == ProxyState.DISCONNECTED) {
         // A non-null intent means the user has not yet granted VPN consent. The dialog handles
         // that, and the flow resumes through the allow_cnp bus event in allowCnp.
         Intent intent = VpnService.prepare(mActivity);
         if (intent != null) {
            GoCode.goAllowCnpDialog(mActivity);
            return;
         }
         maxLoadSpeed = 0;
         maxUpSpeed = 0;
         binding.tvConnectState.setText(getString(R.string.tv_connecting));
         binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_connecting));
         startConnecting();
         // checkVip feeds checkVipData, whose observer handleCnCheck may abort this attempt later.
         mainViewModel.checkVip();
         if (isAllowedToConnect(this)) {
            startVpnProxy();
         } else {
            showDisconnected();
         }
      } else {
         disconnect();
      }
   }
   
   // ========== 终止连接 ==========
   private void abortConnection() {
      // Unlike disconnect, this stops the proxy at once and never shields the line.
      binding.tvConnectState.setText(getResources().getString(R.string.tv_speed_disconnecting));
      binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_connecting));
      resetConnectionUi();
      stopTimer();
      TurVpn.getInstance().stopProxy();
   }
   
   // ========== 开始定时器 ==========
   private void startTimer() {
      // Removes any running ticker first so that two runnables never tick the same counter. The
      // new one then runs immediately.
      stopTimer();
      elapsedRunnable = new ElapsedRunnable();
      handler.postDelayed(elapsedRunnable, 0L);
   }
   
   // ========== 停止定时器计时 ==========
   private void stopTimer() {
      // Both the counter and the on-screen time return to zero, even when no ticker exists.
      if (elapsedRunnable != null) {
         handler.removeCallbacks(elapsedRunnable);
      }
      elapsedSeconds = 0;
      binding.tvConnectTime.setText(formatElapsed(0));
   }
   
   // ========== 内部计时器 Runnable ==========
   private class ElapsedRunnable implements Runnable {
      @Override
      public void run() {
         // Reschedules before doing work so that the ticker keeps running. The display shows the
         // value before the increment, so the first tick shows 00 : 00 : 00 and the counter then
         // becomes 1.
         handler.postDelayed(this, 1000L);
         binding.tvConnectTime.setText(formatElapsed(elapsedSeconds));
         elapsedSeconds++;
         if (elapsedSeconds % 6 == 0) {
            recordSpeedSample();
         }
         // Preloads the interstitial at 550 seconds so that it is likely ready when a disconnect
         // after 600 seconds asks for it.
         if (elapsedSeconds == 550 && !TimeUtils.isToday(AppPrefs.getInstance().getAdUnitTime())) {
            ThreadUtils.runOnUiThreadDelayed(SpeedV2Activity.this::loadInterstitialAd, 2000L);
         }
      }
   }
   
   // ========== 格式化时间 ==========
   @SuppressLint("DefaultLocale")
   public String formatElapsed(Integer seconds) {
      // Null or values below 1 give all zeros. For example, 3725 gives hour 1, remaining 125,
      // minute 2, second 5, which formats as "01 : 02 : 05". Locale.US keeps the digits ASCII.
      if (seconds == null || seconds < 1) {
         return String.format(Locale.US, "%02d : %02d : %02d", 0, 0, 0);
      }
      int hour = seconds / 3600;
      int remaining = seconds % 3600;
      int minute = remaining / 60;
      int second = remaining % 60;
      return String.format(Locale.US, "%02d : %02d : %02d", hour, minute, second);
   }
   
   // ========== 取消倒计时 ==========
   private void cancelCountDown() {
      // Nulling the reference makes a second cancel a no-op.
      if (countDownTimer != null) {
         countDownTimer.cancel();
         countDownTimer = null;
      }
   }
   
   // ========== 设置主动画显示 ==========
   private void showAnimations(boolean visible) {
      // true shows and plays both SVGA views while hiding the main icon. false stops and hides
      // them and shows the icon.
      if (visible) {
         binding.svgaConnecting.startAnimation();
         binding.svgaConnected.startAnimation();
      } else {
         binding.svgaConnecting.stopAnimation();
         binding.svgaConnected.stopAnimation();
      }
      binding.svgaConnecting.setVisibility(visible ? View.VISIBLE : View.GONE);
      binding.svgaConnected.setVisibility(visible ? View.VISIBLE : View.GONE);
      binding.firstIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
   }
   
   // ========== 初始化Banner ==========
   private void setupBanner(List<BannerBean> banners) {
      // An empty or null list hides the banner. Otherwise each image is circle-cropped through
      // Glide and clicks go to OnBannerClick.
      if (ObjectUtils.isNotEmpty(banners)) {
         binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
               RequestBuilder<Drawable> requestBuilder = Glide.with(holder.itemView).load(data.getImg()).circleCrop();
               requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.imageView);
            }
         }).setOnBannerListener(this).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
      } else {
         binding.banner.setVisibility(View.GONE);
      }
   }
   
   // ========== 显示活动弹窗 ==========
   private void showPopups(List<AmanBean> amanList) {
      // Items without an image are skipped. A non_member popup shows only for non-VIP users and
      // then skips the active_popup test. Both kinds are posted 500 ms later.
      for (AmanBean item : amanList) {
         if (ObjectUtils.isNotEmpty(item.getImg())) {
            if (item.getType().equals("non_member") && UserStore.getInstance().getUser().getIsVip() != 1) {
               ThreadUtils.runOnUiThreadDelayed(() -> showVipPopup(item), 500L);
               continue;
            }
            if (item.getType().equals("active_popup")) {
               ThreadUtils.runOnUiThreadDelayed(() -> showActivePopup(item), 500L);
            }
         }
      }
   }
   
   // ========== 显示VIP弹窗 ==========
   private void showVipPopup(AmanBean bean) {
      GoCode.goAmanVipDialog(mActivity, bean);
   }
   
   // ========== 显示活动弹窗 ==========
   private void showActivePopup(AmanBean bean) {
      GoCode.goAmanDialog(mActivity, bean);
   }
   
   // ========== 绑定邮箱处理 ==========
   private void onLoginLoaded(LoginBean bean) {
      // Prompts a non-visitor with an empty email to bind one, at most once per calendar day. The
      // stored bind time records the last prompt.
      if (bean.getUser().getEmail().isEmpty() && !AppPrefs.getInstance().isVisitor()) {
         if (!TimeUtils.isToday(AppPrefs.getInstance().getBindTime())) {
            GoCode.showBindEmailDialog(this);
            AppPrefs.getInstance().setBindTime(TimeUtils.getNowMills());
            LogUtils.d(AppPrefs.getInstance().getBindTime());
         }
      }
      // A buy switch of "1" shows the member entry text; any other value hides it.
      binding.titleText.setVisibility(bean.getBuySwitch().equals("1") ? View.VISIBLE : View.GONE);
      if (!loginHandled) {
         loginHandled = true;
         mainViewModel.loadActivePopups();
      }
   }
   
   // ========== 登录加载失败 ==========
   private void handleLoadError(ApiException e) {
      // Every user-info failure requests user info again, so repeated failures keep repeating the
      // request.
      mainViewModel.loadUserInfo();
   }
   
   // ========== 语言切换处理 ==========
   private void onLanguageChanged(LanguageBean bean) {
      // Reloads the saved line from the repository, then localizes its name: game lines use the
      // city name, and other types use a location name for that type. An empty result leaves the
      // old label.
      selectedLine = LineRepository.getInstance().getSpeedLine();
      if (ObjectUtils.isEmpty(selectedLine)) {
         return;
      }
      String name;
      if (selectedLine.getType().equals("game_line")) {
         name = AppDataUtils.getCityName(selectedLine, bean.getLocale());
      } else {
         name = AppDataUtils.getLocationName(selectedLine, bean.getLocale(), selectedLine.getType());
      }
      if (ObjectUtils.isNotEmpty(name)) {
         binding.icClose.setSelected(true);
         binding.tvLineName.setText(name);
         binding.tvLineName.setSelected(true);
         ImageLoader.loadWithPlaceholder(binding.avatarImage, selectedLine.getImg(), R.mipmap.ic_line_placeholder);
      }
   }
   
   // ========== 点击事件统一处理 ==========
   @SuppressLint("NonConstantResourceId")
   private final View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
         handleClick(v);
      }
   };
   
   private void handleClick(View v) {
      // A second click on the same view within 1000 ms is dropped.
      if (!com.blankj.utilcode.util.DebouncingUtils.isValid(v, 1000L)) {
         return;
      }
      switch (v.getId()) {
         case R.id.first_icon:
            // Starts a visitor login when no user exists. If the user is still empty when
            // isAllowedToConnect runs, the attempt ends in showDisconnected.
            if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
               mainViewModel.loginAsVisitor(false);
            }
            onConnectClicked();
            break;
         case R.id.second_icon:
            com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
            builder.hasShadowBg(false);
            SpeedDrawerDialog drawer = new SpeedDrawerDialog(getContext());
            builder.asCustom(drawer);
            drawer.show();
            break;
         case R.id.third_icon:
            if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
               mainViewModel.loginAsVisitor(false);
            }
            // Clears the shared switch mode before the line list opens.
            LineRepository.switchMode = "";
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", "Countries", "Countries_clicks");
            LineActivity.start(mActivity);
            break;
         case R.id.title_text:
            if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
               mainViewModel.loginAsVisitor(false);
            }
            MemberActivity.start(ActivityUtils.getTopActivity());
            break;
         case R.id.ic_close:
            binding.cardView.setVisibility(View.GONE);
            break;
         case R.id.btn_update:
            GoCode.updateAppDialog(mActivity, appUpdateBean);
            break;
         default:
            // Only the six views registered in initView use this listener, so any other id
            // reaching it throws.
            throw new IllegalStateException("Unexpected value: " + v.getId());
      }
   }
   
   // ========== 代理状态回调 ==========
   @SuppressLint("NotifyDataSetChanged")
   private final TurListener proxyListener = (state, error) -> onProxyStateChanged(state, error);
   
   private void onProxyStateChanged(ProxyState state, TurError error) {
      // The shared state is written before any branch runs, so code reading
      // LineRepository.proxyState sees the engine's own state.
      LineRepository.proxyState = state;
      switch (state) {
         case CONNECTING:
            binding.tvConnectState.setText(R.string.tv_connecting);
            binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_connecting));
            break;
         case DISCONNECTING:
            LogUtils.d("断开中...");
            break;
         case DISCONNECTED:
            binding.tvConnectState.setText(getResources().getString(R.string.tv_not_connect));
            binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_disconnected));
            // Other screens listening on "speed_state" receive false here and true on CONNECTED.
            LiveEventBus.get("speed_state").post(false);
            binding.tvConnectTime.setSelected(false);
            // Code 30001 resets everything and reports an authorization stop. Code 0 only sends
            // close reports and leaves the timer and animations alone. Code 10002 shields the line
            // when the session lasted 180 seconds or less, resets the screen and reports. Any
            // other code refreshes lines and reports a failure with that code.
            if (error.getCode() == 30001) {
               cancelCountDown();
               resetConnectionUi();
               stopTimer();
               ReportMgr.getInstance().reportOperate("speed_authorization");
               FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "speed_disconnected", "", "speed_authorization");
            } else if (error.getCode() == 0) {
               ThreadUtils.runOnUiThread(() -> reportSpeedClose());
               FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", "", "close_speed");
            } else if (error.getCode() == 10002) {
               if (elapsedSeconds <= 180) {
                  shieldingManager.shieldLine(selectedLine, serverIp, serverPort);
               }
               resetConnectionUi();
               stopTimer();
               ThreadUtils.runOnUiThread(() -> reportSpeedCloseOnDisconnect());
               FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "country", "", "close_speed");
            } else {
               lineViewModel.loadDynamicLines();
               ReportMgr.getInstance().reportOperate("speed_fail");
               lineViewModel.reportLineStart(serverIp, serverPort, error.getCode() + "");
               cancelCountDown();
               resetConnectionUi();
               stopTimer();
            }
            // Completes a line switch: the reconnect starts one second after the old connection
            // reports DISCONNECTED.
            if (reconnecting) {
               reconnecting = false;
               LogUtils.d("isReconnect");
               ThreadUtils.runOnUiThreadDelayed(SpeedV2Activity.this::onConnectClicked, 1000L);
            }
            break;
         case CONNECTED:
            // The banner ad loads on each successful connection.
            binding.adView.loadAd(adRequest);
            speedLog.setLength(0);
            markConnected();
            LiveEventBus.get("speed_state").post(true);
            binding.tvConnectState.setText(getResources().getString(R.string.tv_speed_connected));
            binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_connected));
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "speed", "success", "speed_ok");
            cancelCountDown();
            // Cancelling the countdown and clearing reconnecting stops a late timeout, or a stale
            // switch flag, from tearing down the new session.
            reconnecting = false;
            startTimer();
            binding.tvConnectTime.setSelected(true);
            // The address comes from the TurError fields. The reported port is 2 less than the
            // engine's value, so 8443 becomes "8441".
            serverIp = error.getIp();
            serverPort = error.getPort() - 2 + "";
            ReportMgr.getInstance().reportLineOperate("speed_ok", serverIp, serverPort, selectedLine.getType());
            lineViewModel.reportLineStart(serverIp, serverPort, "0");
            if (regionBlocked) {
               regionBlocked = false;
               showUnsupportedArea();
            }
            break;
         case INVALID:
            // INVALID refreshes lines and reports the code, but leaves the timer and animations as
            // they are.
            lineViewModel.loadDynamicLines();
            lineViewModel.reportLineStart(serverIp, serverPort, error.getCode() + "");
            LogUtils.d("test INVALID", error.getCode() + "   " + error.getMsg());
            ToastHelper.showDarkToastWithIcon("Acceleration error, please accelerate again");
            break;
         default:
            throw new IllegalStateException("Unexpected value: " + state);
      }
   }
   
   // ========== 其他方法 ==========
   private void checkAppUpdate() {
      // Registers the install listener before the info request, so download progress that starts
      // from handleUpdateInfo reaches onInstallState.
      appUpdateManager = AppUpdateManagerFactory.create(mActivity);
      Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
      appUpdateManager.registerListener(installStateListener);
      appUpdateInfo.addOnSuccessListener(this::handleUpdateInfo);
   }
   
   InstallStateUpdatedListener installStateListener = this::onInstallState;
   
   private void onInstallState(InstallState state) {
      if (state.installStatus() == InstallStatus.DOWNLOADING) {
         state.bytesDownloaded();
         state.totalBytesToDownload();
      } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
         showUpdateSnackbar();
      }
   }
   
   private void completeUpdateFlow(View view) {
      // completeUpdate installs the downloaded update and restarts the app.
      appUpdateManager.completeUpdate();
   }
   
   private void showUpdateSnackbar() {
      // LENGTH_INDEFINITE keeps the snackbar on screen until its RESTART action is used.
      Snackbar snackbar = Snackbar.make(findViewById(R.id.root_container), "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction("RESTART", view -> completeUpdateFlow(view));
      snackbar.setActionTextColor(ContextCompat.getColor(mActivity, R.color.snackbar_action));
      snackbar.show();
   }
   
   @Override
   public void OnBannerClick(Object data, int position) {
      BannerBean banner = (BannerBean) data;
      // Only in_app 0 opens the jump URL in a browser; any other value does nothing here.
      if (banner.getIn_app() != 1 && banner.getIn_app() == 0) {
         GoCode.goBrowser(mActivity, banner.getJump_url());
      }
   }
   
   /**
    * No user means false. A VIP user or a free line (isVip 0) means true. For a paid line, the buy
    * switch and the video switch choose the outcome: buy on with video off opens the member page,
    * buy off with video on opens the ad page, and both on shows the tips dialog, each returning
    * false. Both off returns true.
    */
   private boolean isAllowedToConnect(Activity activity) {
      if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
         return false;
      }
      if (UserStore.getInstance().getUser().getIsVip() == 1) {
         return true;
      }
      if (selectedLine.getIsVip() == 0) {
         return true;
      }
      if (UserStore.getInstance().isBuySwitch() && !AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
         MemberActivity.start(activity);
         return false;
      }
      if (!UserStore.getInstance().isBuySwitch() && AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
         AdvertisingActivity.start(activity);
         return false;
      }
      if (UserStore.getInstance().isBuySwitch() && AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
         GoCode.goVipTipsDialog((FragmentActivity) activity);
         return false;
      }
      if (!UserStore.getInstance().isBuySwitch() && !AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
         return true;
      }
      return true;
   }
   
   @com.blankj.utilcode.util.BusUtils.Bus(tag = "allow_cnp")
   public void allowCnp(boolean allowed) {
      if (allowed) {
         binding.tvConnectState.setText(getString(R.string.tv_connecting));
         startConnecting();
         mainViewModel.checkVip();
         if (isAllowedToConnect(this)) {
            startVpnProxy();
         } else {
            showDisconnected();
         }
      }
   }
   
   // ========== 快速磁贴切换 ==========
   @com.blankj.utilcode.util.BusUtils.Bus(tag = "tile_service")
   public void tileService(boolean isStart) {
      // The tile toggles through the same path as the button, so the isStart value is not used.
      onConnectClicked();
   }
   
   // ========== 切换线路 ==========
   @com.blankj.utilcode.util.BusUtils.Bus(tag = "country_line")
   public void switchLine(SpeedLineBean bean) {
      // The line is saved and shown first. A connected session then disconnects and reconnects
      // through the reconnecting flag, a disconnected one connects at once, and during CONNECTING
      // or DISCONNECTING only the saved line changes.
      LineRepository.getInstance().saveSpeedLine(bean);
      ReportMgr.getInstance().reportOperate("select_line");
      FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "select_line");
      selectedLine = bean;
      binding.icClose.setSelected(true);
      binding.tvLineName.setSelected(true);
      binding.tvLineName.setText(bean.getSpeedName());
      ImageLoader.loadWithPlaceholder(binding.avatarImage, bean.getImg(), R.mipmap.ic_line_placeholder);
      if (LineRepository.proxyState == ProxyState.CONNECTED) {
         reconnecting = true;
         disconnect();
         return;
      }
      if (LineRepository.proxyState == ProxyState.DISCONNECTED) {
         onConnectClicked();
      }
   }
   
   private void disconnect() {
      // A session of 180 seconds or less counts against the line: its server is shielded and a
      // country line is added.
      if (elapsedSeconds <= 180) {
         shieldingManager.shieldLine(selectedLine, serverIp, serverPort);
         shieldingManager.addCountryLine();
      }
      binding.tvConnectState.setText(getResources().getString(R.string.tv_speed_disconnecting));
      binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_connecting));
      resetConnectionUi();
      stopTimer();
      // The proxy stops one second later, which lets the stop animation start before the engine
      // reports DISCONNECTED.
      ThreadUtils.runOnUiThreadDelayed(() -> TurVpn.getInstance().stopProxy(), 1000L);
   }
   
   // ========== 连接超时 ==========
   private void onConnectTimeout() {
      // Acts only if the attempt is still CONNECTING after 30 seconds. The report carries an empty
      // address and code "6".
      if (LineRepository.proxyState == ProxyState.CONNECTING) {
         ReportMgr.getInstance().reportOperate("speed_fail");
         lineViewModel.reportLineStart("", "", "6");
         ToastHelper.showDarkToastWithIcon("Connecting timeout,Please try again");
         resetConnectionUi();
         stopTimer();
         TurVpn.getInstance().stopProxy();
      }
   }
   
   /**
    * Sends the close event, the peak log and the maximum speeds for the server from the last
    * CONNECTED.
    */
   private void reportSpeedClose() {
      ReportMgr.getInstance().reportLineOperate("close_speed", serverIp, serverPort, selectedLine.getType());
      ReportMgr.getInstance().reportNetPeak(speedLog.toString());
      lineViewModel.reportLineEnd(String.valueOf(maxLoadSpeed), String.valueOf(maxUpSpeed), serverIp, serverPort);
   }
   
   private void reportSpeedCloseOnDisconnect() {
      ReportMgr.getInstance().reportLineOperate("close_speed", serverIp, serverPort, selectedLine.getType());
      ReportMgr.getInstance().reportNetPeak(speedLog.toString());
      lineViewModel.reportLineEnd(String.valueOf(maxLoadSpeed), String.valueOf(maxUpSpeed), serverIp, serverPort);
   }
   
   private void showUnsupportedArea() {
      ToastHelper.showDarkToastWithIcon("This service area does not support");
      // The abort is posted to the UI thread because handleCnCheck can run in a LiveData callback
      // while a connection is up.
      ThreadUtils.runOnUiThread(() -> abortConnection());
   }
   
   private void startCountDown() {
      // Counts 30 seconds in 1-second ticks and calls onConnectTimeout at the end. It starts only
      // once VPN consent exists; otherwise allowCnp later calls startVpnProxy, which builds a new
      // timer.
      countDownTimer = new CallbackCountDownTimer(30000L, 1000L, () -> onConnectTimeout());
      if (VpnService.prepare(mActivity) == null) {
         countDownTimer.start();
      }
   }
   
   // ========== 显示未连接状态 ==========
   private void showDisconnected() {
      // Used when isAllowedToConnect refuses. It undoes startConnecting through resetConnectionUi
      // and zeroes the ticker.
      binding.tvConnectState.setText(getResources().getString(R.string.tv_not_connect));
      binding.tvConnectState.setTextColor(ContextCompat.getColor(mActivity, R.color.status_disconnected));
      binding.tvConnectTime.setSelected(false);
      resetConnectionUi();
      stopTimer();
   }
   
   private void setDisconnectedUi() {
      // Reached 900 ms after resetConnectionUi. The shared state becomes DISCONNECTED only here,
      // so taps within those 900 ms still go to disconnect.
      LineRepository.proxyState = ProxyState.DISCONNECTED;
      showAnimations(false);
      binding.firstIcon.setSelected(false);
   }
   
   private void showInterstitialAd() {
      // With no loaded ad, a load starts and one more show attempt follows 3 seconds later.
      if (interstitialAd != null) {
         interstitialAd.show(mActivity);
      } else {
         loadInterstitialAd();
         ThreadUtils.runOnUiThreadDelayed(this::showInterstitialIfLoaded, 3000L);
      }
   }
   
   private void showInterstitialIfLoaded() {
      if (interstitialAd != null) {
         interstitialAd.show(mActivity);
      }
   }
   
   private void observeCheckAndErrors() {
      // Connects the VIP check to the region test and login errors to the error dialog or toast.
      mainViewModel.checkVipData.observe(this, this::handleCnCheck);
      mainViewModel.loginError.observe(this, this::handleApiError);
   }
   
   private void observeBanners() {
      mainViewModel.bannersData.observe(this, this::setupBanner);
   }
   
   private void observePopups() {
      mainViewModel.amanList.observe(this, this::showPopups);
   }
   
   private void observeLogin() {
      // Connects user info to onLoginLoaded and user-info failures to the retry in
      // handleLoadError.
      mainViewModel.userInfoData.observe(this, this::onLoginLoaded);
      mainViewModel.requestError.observe(this, this::handleLoadError);
   }
   
   private void observeNotices() {
      appViewModel.noticeData.observe(this, notices -> {
      });
   }
   
   private void observeAppCheck() {
      appViewModel.appCheckData.observe(this, this::handleAppUpdate);
   }
   
   private void observeLines() {
      // Each dynamic-line result is compared with the stored line versions.
      lineViewModel.dynamicLines.observe(this, this::checkLineVersions);
   }
   
   // ========== 生命周期 ==========
   @Override
   protected int getContentViewLayoutID() {
      return R.layout.activity_speed_v2;
   }
   
   @SuppressLint("SetTextI18n")
   @Override
   protected void initView(Bundle savedInstanceState) {
      // The parsers and the shielding manager are created before the click listeners are attached,
      // because a click can reach playSpeedSvga and startVpnProxy.
      com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(binding.rlLine);
      AppPrefs.appLaunched = true;
      AppPrefs.getInstance().setAppRun(false);
      ActivityHelper.init(this);
      shieldingManager = new ShieldingManager();
      mapParser = new SVGAParser(this);
      speedParser = new SVGAParser(this);
      
      playMapSvga("map_connecting.svga");
      playSpeedSvga("start_one.svga");
      
      binding.firstIcon.setOnClickListener(clickListener);
      binding.secondIcon.setOnClickListener(clickListener);
      binding.icClose.setOnClickListener(clickListener);
      binding.titleText.setOnClickListener(clickListener);
      binding.thirdIcon.setOnClickListener(clickListener);
      binding.btnUpdate.setOnClickListener(clickListener);
      
      // This request is reused for every banner ad load on CONNECTED.
      adRequest = new AdRequest.Builder().build();
      appViewModel.checkApp();
      mainViewModel.loadUserInfo();
      observeLogin();
      AppDataUtils.checkInstallTime();
      observeCheckAndErrors();
      observeNotices();
      
      // A language change posted on "update_language" relabels the selected line.
      LiveDataBus.get().with("update_language", LanguageBean.class).observe(this, this::onLanguageChanged);
      
      // Connects engine state changes to onProxyStateChanged before any connect click can start
      // the proxy.
      TurVpn.getInstance().setProxyListener(proxyListener);
      mainViewModel.loadBanners("index");
      appViewModel.loadNotices();
      observePopups();
      observeBanners();
      observeAppCheck();
      observeLines();
      // Runs last and assigns appUpdateManager, which onResume and onDestroy dereference.
      checkAppUpdate();
   }
   
   @Override
   protected void onStart() {
      ActivityHook.onStart(this);
      super.onStart();
      AppPrefs.inForeground = true;
      // The allow_cnp, tile_service and country_line bus handlers receive events only while
      // registered, from onStart until onDestroy unregisters them.
      com.blankj.utilcode.util.BusUtils.register(this);
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      if (binding.adView != null) {
         binding.adView.resume();
      }
      // On each resume, the update info is checked again so that an update downloaded in the
      // background still offers the restart snackbar.
      appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onUpdateResume);
   }
   
   private void onUpdateResume(AppUpdateInfo appUpdateInfo) {
      if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
         showUpdateSnackbar();
      }
   }
   
   @Override
   public void onPause() {
      if (binding.adView != null) {
         binding.adView.pause();
      }
      super.onPause();
   }
   
   @Override
   public void onDestroy() {
      if (binding.adView != null) {
         binding.adView.destroy();
      }
      super.onDestroy();
      AppPrefs.inForeground = false;
      com.blankj.utilcode.util.BusUtils.unregister(this);
      // Unregisters the listener registered in checkAppUpdate. stopTimer then removes the ticker
      // so that it no longer posts to the handler.
      appUpdateManager.unregisterListener(installStateListener);
      stopTimer();
   }
   
   @Override
   public float getSizeInDp() {
      // AutoSize scales the layout to an 812 dp design height, since isBaseOnWidth returns false.
      return 812F;
   }
   
   @Override
   public boolean isBaseOnWidth() {
      return false;
   }
   
   @Override
   public Resources getResources() {
      // The density is converted only on the main thread; other threads get the resources
      // unchanged.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
      }
      return super.getResources();
   }
   
   private long lastBackPressTime = 0;
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // While connected, Back sends the user to the home screen and keeps the activity alive.
      // Otherwise two presses within 2000 ms exit the app: a press at 0 shows the toast, a press
      // at 1500 exits, and a press at 2500 would show the toast again.
      if (keyCode == KeyEvent.KEYCODE_BACK && LineRepository.proxyState == ProxyState.CONNECTED) {
         Intent home = new Intent(Intent.ACTION_MAIN);
         home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         home.addCategory(Intent.CATEGORY_HOME);
         startActivity(home);
         return true;
      }
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
         long currentTime = System.currentTimeMillis();
         if (currentTime - lastBackPressTime > 2000) {
            ToastHelper.showDarkToast(getResources().getString(R.string.tv_app_exit));
            lastBackPressTime = currentTime;
         } else {
            com.blankj.utilcode.util.AppUtils.exitApp();
         }
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }
}
