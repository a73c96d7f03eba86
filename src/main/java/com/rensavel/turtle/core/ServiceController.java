/*
 * Service-side logic behind TurService that keeps the connection config, the state listener and
 * the current VpnTunnel. A client takes ControllerBinder from onBind, registers a listener, then
 * calls connect, which replaces any running tunnel, or disconnect. A system revoke stops the
 * tunnel and reports DISCONNECTED with code 10002.
 */
package com.rensavel.turtle.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurConnectMode;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurService;

public class ServiceController {
    private static final String TAG = "j";
    private TurService service;

    protected ProxyConfig config;
    private ControllerBinder binder;

    private StateListener stateListener; //状态监听

    private VpnTunnel vpnTunnel;

    public ServiceController(TurService proxyService) {
        this.binder = new ControllerBinder();
        this.service = proxyService;
    }

    /**
     * The same binder object is returned for every intent, so all in-process clients share one
     * controller state.
     */
    public IBinder getBinder(Intent intent) {
        return binder;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        Log.e(TAG, "onDestroy");
    }

    public void onRevoke() {
        notifyError(ProxyState.DISCONNECTED, 10002, "断开成功");
        if (vpnTunnel != null) {
            TurLog.log("断开");
            // stopSilently sends no state, so the revoke notice above is the only one the listener
            // sees.
            vpnTunnel.stopSilently();
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_REDELIVER_INTENT;
    }

    private void notifyError(ProxyState state, int code, String message) {
        StateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state, new TurError(code, message));
        }
    }

    class ControllerBinder extends Binder {

        void setStateListener(StateListener stateListener) {
            ServiceController.this.stateListener = stateListener;
        }

        void connect(ProxyConfig config) {
            ServiceController.this.config = config;
            // Only VPN_NINEVPN_MODE builds a tunnel; any other mode, including the VPN_NORMAL_MODE
            // default set by TurVpnImpl, reports DISCONNECTED with code -1.
            if (ServiceController.this.config.mode == TurConnectMode.VPN_NINEVPN_MODE) {
                // The previous tunnel closes without a notice, so the controller holds at most one
                // tunnel.
                if (vpnTunnel != null) vpnTunnel.stopSilently();
                vpnTunnel = new VpnTunnel();
                vpnTunnel.init(ServiceController.this.config, ServiceController.this.service, ServiceController.this.stateListener);
                vpnTunnel.start();
            } else {
                notifyError(ProxyState.DISCONNECTED, -1, "不支持");
            }
        }

        void disconnect() {
            // 未曾发起连接时没有配置
            if (ServiceController.this.config != null
                    && ServiceController.this.config.mode == TurConnectMode.VPN_NINEVPN_MODE && vpnTunnel != null) {
                vpnTunnel.stop();
            }
        }
    }
}
