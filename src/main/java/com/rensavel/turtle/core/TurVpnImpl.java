/*
 * Client-side implementation of TurVpn. init binds TurService, builds a default ProxyConfig and
 * listens for the VPN permission result broadcast. Setters write into that config. startProxy asks
 * for VPN permission when needed, then validates the config and passes it to the service's
 * ControllerBinder, and stopProxy asks the binder to disconnect. State reports from local checks
 * and from the service all go through postState, which delivers them to the app's TurListener on
 * the main thread.
 */
package com.rensavel.turtle.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.hqy.libs.ProxyState;
import com.rensavel.SdkKey;
import com.rensavel.Through;
import com.rensavel.turtle.TurActivity;
import com.rensavel.turtle.TurConnectMode;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurListener;
import com.rensavel.turtle.TurService;
import com.rensavel.turtle.TurVpn;

public class TurVpnImpl extends TurVpn {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProxyConfig config;
    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService; connect
     * and disconnect are skipped while it is null.
     */
    private ServiceController.ControllerBinder binder;
    /**
     * Set by startProxy and checked by stopProxy, so a stop before any start only logs.
     */
    private boolean started = false;
    private TurListener listener;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because the service runs in this process and hands back its
            // ControllerBinder object itself.
            binder = (ServiceController.ControllerBinder) service;
            binder.setStateListener((state, error) -> forwardState(state, error));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        private void forwardState(ProxyState state, TurError error) {
            postState(state, error);
        }
    };

    private boolean checkConfig() {
        // Checks run in the order address, uid, password and stop at the first failure. For
        // example, a set address with an empty uid reports DISCONNECTED with code 20001, and
        // nothing reaches the service.
        if (config.proxyAddress == null || config.proxyAddress.equals("")) {
            postState(ProxyState.DISCONNECTED, new TurError(10001, "代理地址不能为空"));
            return false;
        }
        if (config.uid == null || config.uid.equals("")) {
            postState(ProxyState.DISCONNECTED, new TurError(20001, "用户ID不能为空"));
            return false;
        }
        if (config.password == null || config.password.equals("")) {
            postState(ProxyState.DISCONNECTED, new TurError(20002, "密码不能为空"));
            return false;
        }
        return true;
    }

    /**
     * 绑定服务
     */
    private void bindServiceAndReceiver() {
        Intent intent = new Intent(TurContext.getContext(), TurService.class);
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while bound.
        TurContext.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        // initConfig replaces any earlier config, so calling init again discards values set by the
        // setters.
        initConfig();
        //动态注册
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.proxy.turtle.req_vpn_permission");
        // The permission activity reports its result through this broadcast, which drives the
        // connect or a 30001 failure.
        // Android 14 refuses a receiver registered at run time without this flag (present from 13).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TurContext.getContext().registerReceiver(permissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            TurContext.getContext().registerReceiver(permissionReceiver, filter);
        }
    }

    /**
     * Defaults used until setters change them. The mode VPN_NORMAL_MODE is rejected by
     * ServiceController, so setConnectMode(VPN_NINEVPN_MODE) is needed before a tunnel can be
     * built.
     */
    private void initConfig() {
        config = new ProxyConfig();
        config.mode = TurConnectMode.VPN_NORMAL_MODE;
        config.dns = "114.114.114.114";
        config.localIp = "172.27.0.2";
        config.mtu = 1390;
        config.speedLimit = 3;
    }

    private void notifyListener(ProxyState state, TurError error) {
        listener.proxyState(state, error);
    }

    private void requestConnect() {

        if (TurContext.getContext() == null) {
            return;
        }

        //检查必要参数
        if (!checkConfig()) {
            return;
        }

        // CONNECTING goes out before connect; CONNECTED or DISCONNECTED later comes from the
        // tunnel's own thread.
        postState(ProxyState.CONNECTING, new TurError());
        if (binder != null) {
            binder.connect(config);
        }
    }


    private BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }

            if (intent.getAction().equals("com.proxy.turtle.req_vpn_permission")) {
                // A missing extra reads as 0, which is RESULT_CANCELED, and so reports code 30001.
                int resultCode = intent.getIntExtra("result_code", 0);
                if (resultCode == Activity.RESULT_OK) {
                    requestConnect();
                } else {
                    postState(ProxyState.DISCONNECTED, new TurError(30001, "vpn功能未开启"));
                }
            }
        }
    };

    private void postState(ProxyState state, TurError error) {
        if (listener != null) {
            // Posting to the main looper means the listener always runs on the main thread,
            // whatever thread reported the state; with no listener set, states are dropped.
            mainHandler.post(() -> notifyListener(state, error));
        }
    }

    @Override
    public void enableProxy() {
        final Activity activity = TurContext.getActivity();
        // prepare returns null when this app already holds VPN permission, so the permission
        // activity opens only when consent is still needed.
        Intent vpn = VpnService.prepare(activity);
        if (vpn != null) {
            TurActivity.requestVpnPermission(activity);
        }
    }

    @Override
    public String getKey(String deviceUuid, String fingerprint) {
        SdkKey key = new SdkKey();
        // Through.getMd5 fills and returns the SdkKey, and its key string is the result.
        key = Through.getMd5(deviceUuid, fingerprint, key);
        TurLog.log("Key  " + key);
        return key.getKey();
    }

    @Override
    public int getLoadspeed() {
        return Through.getLoadspeed();
    }

    @Override
    public String getProxyIP() {
        // localIp shows the initConfig default until a tunnel connects and stores the
        // server-assigned address in this same config object.
        return ("代理IP:" + config.proxyIp + "\n本地IP:" + config.localIp);
    }

    @Override
    public int getUpspeed() {
        return Through.getUpspeed();
    }

    @Override
    public void init(Context context) {
        TurContext.setContext(context);
        // The context must be set first because binding and receiver registration both read it.
        bindServiceAndReceiver();
    }

    @Override
    public void setAllowedPackages(String allowedPackages) {
        config.allowedPackages = allowedPackages;
    }

    @Override
    public void setConnectMode(TurConnectMode mode) {
        config.mode = mode;
    }

    @Override
    public void setDNS(String dns) {
        config.dns = dns;
    }

    @Override
    public void setDeviceSn(String deviceSn) {
        config.deviceSn = deviceSn;
    }

    @Override
    public void setDeviceType(String deviceType) {
        config.deviceType = deviceType;
    }

    @Override
    public void setDisAllowedPackages(String disAllowedPackages) {
        config.disallowedPackages = disAllowedPackages;
    }

    @Override
    public void setGlobal(boolean global) {
        config.global = global;
    }

    @Override
    public void setImei(String imei) {
        config.imei = imei;
    }

    @Override
    public void setLogEnable(Boolean enable) {
        // The flag goes into the config and also to TurLog, which gates all SDK logging.
        config.logEnable = enable;
        TurLog.setDebug(enable);
    }

    @Override
    public void setMac(String mac) {
        config.mac = mac;
    }

    @Override
    public void setOem(String oem) {
        config.oem = oem;
    }

    @Override
    public void setPassword(String password) {
        config.password = password;
    }

    @Override
    public void setPendingIntent(PendingIntent pendingIntent) {
        config.pendingIntent = pendingIntent;
    }


    @Override
    public void setProxyListener(TurListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSessionID(String sessionId) {
        config.sessionId = sessionId;
    }

    @Override
    public void setSpeedLimit(int speedLimit) {
        config.speedLimit = speedLimit;
    }

    @Override
    public void setUid(String uid) {
        config.uid = uid;
    }

    @Override
    public void setUsername(String username) {
        config.username = username;
    }

    @Override
    public void setVersion(String version) {
        config.version = version;
    }

    @Override
    public void setVipTime(Long vipTime) {
        config.vipTime = vipTime;
    }

    @Override
    public void startProxy(String address) {
        // started is set before the permission check, so stopProxy accepts a stop even while
        // permission is pending.
        started = true;
        config.proxyAddress = address;
        final Activity activity = TurContext.getActivity();
        Intent vpn = VpnService.prepare(activity);
        if (vpn != null) {
            // The connect then waits for the activity's broadcast, handled by permissionReceiver.
            TurActivity.requestVpnPermission(activity);
        } else {
            requestConnect();
        }
    }

    @Override
    public void startProxy(String address, String username, String password) {
        config.proxyAddress = address;
        config.username = username;
        config.password = password;
        startProxy(address);
    }

    /**
     * 断开
     */
    @Override
    public void stopProxy() {

        if (TurContext.getContext() == null) {
            return;
        }
        if (!started) {
            TurLog.log("请先开始");
            return;
        }
        // The final DISCONNECTED notice comes from VpnTunnel.stop through the binder.
        postState(ProxyState.DISCONNECTING, new TurError());
        if (binder != null) {
            binder.disconnect();
        }
    }
}
