/*
 * Runs the main connection screen's logic behind a SpeedView. It keeps the chosen line and starts
 * a connection, either by configuring and starting TurVpn or, when the stored protocol is
 * WireGuard, by asking the view to create a tunnel. It arms a 30-second timeout that disconnects
 * if the shared LineRepository.proxyState is still CONNECTING. A main-thread Handler drives the
 * one-second connection clock and the six-second traffic sampler. init must run first; it builds
 * the ad request and subscribes to the view models, whose results flow back to the view.
 */
package speed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.VpnService;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.CountryLineBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.CommConfig;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.CallbackCountDownTimer;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.RandomUtils;
import com.obneria.amanvpn.module.utils.ShieldingManager;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.server.ServerViewModel;
import com.obneria.amanvpn.ui.line.activity.LineActivity;
import com.obneria.amanvpn.viewmodel.start.StartViewModel;
import com.rensavel.turtle.TurConnectMode;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurVpn;
import com.tencent.mmkv.MMKV;
import com.wireguard.config.LineInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import wg.WgTunnel;

/**
 * The main screen's work (SpeedV3Activity): the line, the connection over the NINE core (TurVpn)
 * or a WireGuard tunnel, its time, the start-up requests and the ads.
 */
public class SpeedPresenter {
    /**
     * Server code of a line the user's plan does not cover.
     */
    private static final int LIMIT_CODE = 3001;

    /**
     * Null until init restores the saved line or pickLine builds one; connect, startProxy and the
     * server lookups read it.
     */
    public SpeedLineBean mLine;
    /**
     * The wanted state of the WireGuard tunnel: up (true) or down.
     */
    public boolean checked;

    private final Context context;
    private final SpeedView view;
    /**
     * Both the clock and the traffic sampler post here, so they run on the main thread alongside
     * the view calls.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ServerViewModel lineViewModel = new ServerViewModel();
    private final AccountViewModel2 accountViewModel = new AccountViewModel2();
    private final StartViewModel appViewModel = new StartViewModel();
    private final ShieldingManager shieldingManager = new ShieldingManager();
    private final AdManager adManager = new AdManager();
    private final TrafficMonitor trafficMonitor = new TrafficMonitor();
    private WgTunnel tunnel;
    private boolean tunnelReady;
    private boolean reconnect;
    private boolean limitDialogShowing;
    private boolean regionBlocked;
    /**
     * Default to empty strings; they are set and read only through the accessors below.
     */
    private String connectIp = "";
    private String connectPort = "";
    /**
     * Counted by the tick, reset by startTimer and left at its last value by stopTimer, which lets
     * resetConnect still test the session length.
     */
    private int connectSeconds;
    private long startTime;
    private long endTime;
    private long exitTime;
    private CallbackCountDownTimer timeout;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private AppUpdateManager appUpdateManager;
    private CheckAppBean appUpdateBean;

    /**
     * Shows the current count before incrementing it. The run right after startTimer shows
     * 00:00:00, and the next, one second later, shows 00:00:01.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            view.setTime(formatTime(connectSeconds));
            connectSeconds++;
            // Reposts itself; only removeCallbacks in startTimer or stopTimer ends the chain.
            handler.postDelayed(this, 1000L);
        }
    };

    public SpeedPresenter(Context context, SpeedView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Shows the saved line and watches the region check, the line list's refusals and the
     * version check.
     */
    public void init() {
        // getAdRequest returns null until this runs.
        adRequest = new AdRequest.Builder().build();
        SpeedLineBean saved = LineRepository.getInstance().getSpeedLine();
        if (saved != null) {
            mLine = saved;
            // Passes false for a restored line, whereas pickLine passes true for one it has just
            // chosen.
            view.onLineSelected(saved.getSpeedName(), saved.getImg(), false);
        }
        // The observers are tied to the screen's lifecycle, so the context must be a
        // LifecycleOwner or this cast throws.
        LifecycleOwner owner = (LifecycleOwner) context;
        accountViewModel.checkVipData.observe(owner, bean -> {
            // A flagged region is reported to the view at once only when already connected;
            // otherwise the flag waits for onConnectSuccess.
            if (bean.getIsCn() == 1) {
                regionBlocked = true;
                if (LineRepository.proxyState == ProxyState.CONNECTED) {
                    view.onServiceUnavailable();
                }
            }
        });
        lineViewModel.lineListError.observe(owner, e -> {
            // Only the plan-limit code reaches the view; other line-list errors are dropped here.
            if (e.getCode() == LIMIT_CODE) {
                view.onLimitReached();
            }
        });
        appViewModel.appCheckData.observe(owner, bean -> {
            // Kept even when its url is empty, so onActionClick can reopen the dialog for the last
            // check.
            appUpdateBean = bean;
            if (ObjectUtils.isNotEmpty(bean.getUrl())) {
                GoCode.updateAppDialog((Activity) context, bean);
            }
        });
    }

    public void refreshUserInfo() {
        accountViewModel.loadUserInfo();
    }

    public void loadConfig() {
        appViewModel.requestInit();
    }

    public void loadNotice() {
        appViewModel.loadNotices();
    }

    public void checkVersion() {
        appViewModel.checkApp();
    }

    /**
     * On a Wi-Fi not in the trusted list: connects at once, or asks first, as the two settings say.
     */
    public void checkTrust() {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // Acts only on a connected Wi-Fi (a network id of -1 means none), and only while the proxy
        // state is DISCONNECTED.
        if (info == null || info.getNetworkId() == -1 || LineRepository.proxyState != ProxyState.DISCONNECTED) {
            return;
        }
        String ssid = info.getSSID().replace("\"", "");
        String trusted = MMKV.defaultMMKV().decodeString("TRUST_WIFI");
        // TRUST_WIFI holds a comma-separated list matched by whole name. With "Home,Office"
        // stored, the SSID Office returns here but Off does not.
        if (trusted != null && Arrays.asList(trusted.split(",")).contains(ssid)) {
            return;
        }
        // Direct connection wins over the dialog when both are set; with neither set, nothing
        // happens.
        if (MMKV.defaultMMKV().decodeBool("DIRECT_CONNECT_UNSAFE_WIFI", false)) {
            connect();
        } else if (MMKV.defaultMMKV().decodeBool("SHOW_UNSAFE_WIFI_DIALOG", false)) {
            new AlertDialog.Builder(context).setTitle(ssid).setMessage(R.string.tv_untrusted_wifi)
                    .setPositiveButton(R.string.ok, (dialog, which) -> connect())
                    .setNegativeButton(R.string.cancel, null).show();
        }
    }

    public void checkAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // Shows the snackbar once an update download has finished; each call creates a new manager
        // and registers a new listener.
        InstallStateUpdatedListener listener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                view.showUpdateSnackbar();
            }
        };
        appUpdateManager.registerListener(listener);
    }

    public AppUpdateManager getAppUpdateManager() {
        return appUpdateManager;
    }

    /**
     * Asks for the main page's banners, as the current main screen does.
     */
    public void initBanner() {
        accountViewModel.loadBanners("index");
    }

    /**
     * The update button: the update dialog of the last version check.
     */
    public void onActionClick() {
        if (appUpdateBean != null) {
            GoCode.updateAppDialog((Activity) context, appUpdateBean);
        }
    }

    /**
     * Without a line, one is picked from the countries the IP lookup recommends (or the line list
     * opens); the screen then fetches its servers and connects.
     */
    public void connect() {
        // pickLine only selects a line or opens the line list; it does not connect, so connect
        // must be called again afterwards.
        if (mLine == null) {
            pickLine();
            return;
        }
        Activity activity = (Activity) context;
        // VpnService.prepare returns an intent while the user has not yet allowed this app as a
        // VPN. In that case the dialog is shown and nothing is started or timed.
        if (needVpnPermission(activity)) {
            GoCode.goAllowCnpDialog(activity);
            return;
        }
        accountViewModel.checkVip();
        ReportMgr.getInstance().reportOperate("start_speed");
        FirebaseEventLogger.logEvent2(activity, "country", "", "start_speed");
        // Drops any earlier countdown, so only one timeout is pending at a time. The new one runs
        // 30000 ms in 1000 ms steps with onConnectTimeout as its callback.
        cancelTimeout();
        timeout = new CallbackCountDownTimer(30000L, 1000L, this::onConnectTimeout);
        timeout.start();
        if (isWireGuard()) {
            // The view gets CONNECTING from here, with an empty TurError. It then builds the
            // tunnel from the line's name and the host and port of its first server.
            checked = true;
            view.notifyProxyState(ProxyState.CONNECTING, new TurError());
            view.createTunnel(new LineInfo(mLine.getSpeedName(), getLineIp(), getLinePort()));
        } else {
            startProxy();
        }
    }

    private void pickLine() {
        // Without recommended countries from the IP lookup, the user chooses in the line list
        // instead.
        if (AppPrefs.getInstance().getMyIp() == null || AppPrefs.getInstance().getMyIp().getCountryId() == null) {
            LineActivity.start(context);
            return;
        }
        // Picks one recommended country id at the index RandomUtils.nextRandomInt(3) returns, then
        // takes that country's first city.
        CountryBean country = AppDataUtils.findCountryById(AppPrefs.getInstance().getMyIp().getCountryId()[RandomUtils.nextRandomInt(3)]);
        CityBean city = country.getCityList().get(0);
        // A city with id "smart" is shown under its country's name; any other city under its own
        // name.
        String name = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        mLine = new SpeedLineBean(name, city.getLines(), country.getNationalFlag(), country.getCountryId(),
                city.getCityId(), "all_line", city.getIsVip());
        view.onLineSelected(name, mLine.getImg(), true);
    }

    /**
     * The NINE core, set up as the current main screen sets it, on the line's servers.
     */
    private void startProxy() {
        List<String> ips = new ArrayList<>();
        // Collects each server's host:port, and the result is joined with commas. Servers
        // "hostA:443" and "hostB:80" are passed as "hostA:443,hostB:80"; with no server list, the
        // core gets an empty string.
        if (mLine.getLineBeanList() != null) {
            for (CountryLineBean line : mLine.getLineBeanList()) {
                ips.add(line.getIp());
            }
        }
        String deviceId = AppPrefs.getInstance().getDeviceUuid();
        TurVpn.getInstance().setConnectMode(TurConnectMode.VPN_NINEVPN_MODE);
        TurVpn.getInstance().setDNS(AppPrefs.getInstance().getDns("8.8.8.8"));
        TurVpn.getInstance().setLogEnable(false);
        TurVpn.getInstance().setImei(deviceId);
        TurVpn.getInstance().setGlobal(LineRepository.getInstance().isGlobal());
        String allowed = AppPrefs.getInstance().getAllowedPackages();
        // When not global and an allow list is stored, that list is passed; otherwise this app's
        // own package is passed as disallowed.
        if (!LineRepository.getInstance().isGlobal() && ObjectUtils.isNotEmpty(allowed)) {
            TurVpn.getInstance().setAllowedPackages(allowed);
        } else {
            TurVpn.getInstance().setDisAllowedPackages(context.getPackageName());
        }
        TurVpn.getInstance().setMac(ObjectUtils.isEmpty(AppDataUtils.getDeviceFingerprint()) ? "权限未授权" : AppDataUtils.getDeviceFingerprint());
        // A logged-in user's id is sent; otherwise the device id.
        TurVpn.getInstance().setUid(ObjectUtils.isEmpty(UserStore.getInstance().getUser()) ? deviceId : "" + UserStore.getInstance().getUser().getId());
        TurVpn.getInstance().startProxy(String.join(",", ips), deviceId, deviceId);
    }

    /**
     * The result reaches the screen's state listener (DISCONNECTED).
     */
    public void disconnect() {
        view.showConnectingText();
        if (isWireGuard()) {
            checked = false;
            // With no usable tunnel there is nothing to bring down, so the view is told
            // DISCONNECTED directly.
            if (!tunnelReady || tunnel == null) {
                view.notifyProxyState(ProxyState.DISCONNECTED, new TurError());
                return;
            }
            view.prepareVpn();
        } else {
            TurVpn.getInstance().stopProxy();
        }
    }

    private void onConnectTimeout() {
        // A connection that finished or was stopped before the countdown ended is left alone.
        if (LineRepository.proxyState == ProxyState.CONNECTING) {
            ReportMgr.getInstance().reportOperate("speed_fail");
            lineViewModel.reportLineStart("", "", "6");
            ToastHelper.showDarkToastWithIcon("Connecting timeout,Please try again");
            disconnect();
        }
    }

    /**
     * Does nothing when no countdown is pending, so it can be called repeatedly.
     */
    public void cancelTimeout() {
        if (timeout != null) {
            timeout.cancel();
            timeout = null;
        }
    }

    /**
     * Back to disconnected; a session longer than ten minutes ends with an interstitial.
     */
    public void resetConnect() {
        // More than 600 seconds (ten minutes) of connection brings the interstitial 3 s later.
        // connectSeconds still holds the ended session's count because stopTimer leaves it
        // unchanged.
        if (connectSeconds > 600) {
            handler.postDelayed(this::showInterstitialAd, 3000L);
        }
        // Writes the shared state that checkTrust, the timeout and the traffic sampler read.
        LineRepository.proxyState = ProxyState.DISCONNECTED;
    }

    /**
     * Clears the timeout and the clock and marks the tunnel as wanted down, without touching the
     * core or the shared state.
     */
    public void stopConnect() {
        cancelTimeout();
        stopTimer();
        checked = false;
    }

    public boolean needVpnPermission(Activity activity) {
        return VpnService.prepare(activity) != null;
    }

    public void onConnectSuccess() {
        // Delivers a region notice that arrived before the connection was up, once, then clears
        // the flag.
        if (regionBlocked) {
            regionBlocked = false;
            view.onServiceUnavailable();
        }
    }

    public void startTimer() {
        // Removing first keeps a second start from running two ticks at once.
        handler.removeCallbacks(tick);
        startTime = TimeUtils.getNowMills() / 1000;
        connectSeconds = 0;
        handler.post(tick);
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
        endTime = TimeUtils.getNowMills() / 1000;
        // The display returns to zero while connectSeconds keeps the count.
        view.setTime(formatTime(0));
    }

    private static String formatTime(int seconds) {
        // Hours are not wrapped: 3725 s gives 01:02:05, and 360000 s gives 100:00:00. Locale.US
        // keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public int getConnectSeconds() {
        return connectSeconds;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public String getConnectIp() {
        return connectIp;
    }

    public void setConnectIp(String connectIp) {
        this.connectIp = connectIp;
    }

    public String getConnectPort() {
        return connectPort;
    }

    public void setConnectPort(String connectPort) {
        this.connectPort = connectPort;
    }

    /**
     * The host of the line's first server ("host:port").
     */
    public String getLineIp() {
        String server = firstServer();
        // The last colon splits host from port, so "host:51820" gives the host "host" and the port
        // "51820". A server with no colon is taken whole as the host, with an empty port, and a
        // line without servers gives empty strings for both.
        int colon = server.lastIndexOf(':');
        return colon < 0 ? server : server.substring(0, colon);
    }

    public String getLinePort() {
        String server = firstServer();
        int colon = server.lastIndexOf(':');
        return colon < 0 ? "" : server.substring(colon + 1);
    }

    private String firstServer() {
        if (mLine == null || ObjectUtils.isEmpty(mLine.getLineBeanList())) {
            return "";
        }
        return mLine.getLineBeanList().get(0).getIp();
    }

    /**
     * The server's line group of a line type (all, video, game or P2P lines).
     */
    public String getLineType(String type) {
        // The type must not be null, since switching on a null String throws. Any unmatched type,
        // including "all_line", falls back to "lines".
        switch (type) {
            case "video_line":
                return "video";
            case "game_line":
                return "game";
            case "P2P_line":
                return "p2p";
            default:
                return "lines";
        }
    }

    public WgTunnel getTunnel() {
        return tunnel;
    }

    public void saveTunnel(WgTunnel tunnel) {
        this.tunnel = tunnel;
    }

    /**
     * disconnect tears a WireGuard tunnel down through the view only while this is true and a
     * tunnel is saved.
     */
    public void setTunnelReady(boolean ready) {
        tunnelReady = ready;
    }

    public long getExitTime() {
        return exitTime;
    }

    public void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

    public boolean isLimitDialogShowing() {
        return limitDialogShowing;
    }

    public void setLimitDialogShowing(boolean showing) {
        limitDialogShowing = showing;
    }

    public ShieldingManager getShieldingManager() {
        return shieldingManager;
    }

    public ServerViewModel getLineViewModel() {
        return lineViewModel;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    public TrafficMonitor getTrafficMonitor() {
        return trafficMonitor;
    }

    public void showInterstitialAd() {
        view.showInterstitial();
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadInterstitialAd() {
        // A load replaces the held ad and a failure clears it, so AdManager.onConnected shows one
        // only after a successful load.
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                LogUtils.d(loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    private boolean isWireGuard() {
        // Compares the stored protocol with WireGuard's type; any other value uses the NINE core.
        return LineRepository.getInstance().getProtocol().equals(CommConfig.Protocol.WIRE_GUARD.getType());
    }

    /**
     * The screen's interstitial: loaded for a position, shown after a connect while enabled.
     */
    public class AdManager {
        /**
         * On by default; while it is off, loads are skipped and no ad is shown after connecting.
         */
        private boolean adEnabled = true;

        public void setAdEnabled(boolean enabled) {
            adEnabled = enabled;
        }

        /**
         * The position is not used; every position triggers the same load.
         */
        public void loadAds(String position) {
            if (adEnabled) {
                loadInterstitialAd();
            }
        }

        public void onConnected() {
            if (adEnabled && interstitialAd != null) {
                view.showInterstitial();
            }
        }
    }

    /**
     * Samples the NINE core's download speed every 6 s while connected and reports the peaks
     * when the connection ends.
     */
    public class TrafficMonitor {
        /**
         * Holds entries of the form "speed-epochSeconds," appended for each new maximum; readings
         * of 100, 80 and 150 give "100-t1,150-t3,".
         */
        private final StringBuilder peaks = new StringBuilder();
        private int maxDown;
        private final Runnable sample = new Runnable() {
            @Override
            public void run() {
                // A destroyed screen ends the loop, since the sample returns without reposting.
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                if (LineRepository.proxyState == ProxyState.CONNECTED) {
                    int down = TurVpn.getInstance().getLoadspeed();
                    // Only a reading above every earlier one in the session is recorded.
                    if (down > maxDown) {
                        maxDown = down;
                        peaks.append(down).append("-").append(TimeUtils.getNowMills() / 1000).append(",");
                    }
                } else if (peaks.length() > 0) {
                    ReportMgr.getInstance().reportNetPeak(peaks.toString());
                    peaks.setLength(0);
                    maxDown = 0;
                }
                handler.postDelayed(this, 6000L);
            }
        };

        public void start() {
            // Cancels a pending sample so that repeated starts keep a single loop; the first
            // sample comes 6 s later.
            handler.removeCallbacks(sample);
            handler.postDelayed(sample, 6000L);
        }
    }
}
