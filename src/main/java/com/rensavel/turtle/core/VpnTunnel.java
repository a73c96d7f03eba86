/*
 * Runs one VPN connection. start launches a ConnectThread that sets the speed limit, gets a
 * virtual IP from Through, establishes the TUN interface through TurService and hands its
 * descriptor to Through. On success it reports CONNECTED and starts a one-second ticker that sends
 * a heartbeat every fifth tick. stop and stopSilently end the ticker and close the session and
 * descriptor, and only stop reports it. init must run before start.
 */
package com.rensavel.turtle.core;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Handler;
import android.os.ParcelFileDescriptor;

import com.hqy.libs.ProxyState;
import com.rensavel.InitIP;
import com.rensavel.Through;
import com.rensavel.turtle.TurError;
import com.rensavel.turtle.TurService;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.regex.Pattern;

public class VpnTunnel {
    /**
     * stateListener 状态监听
     */
    private StateListener stateListener; //状态监听

    /**
     * TickTask
     */
    private TickTask tickTask;

    private int tickCount;
    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * this tunnel, and the ticker runs there.
     */
    private final Handler handler = new Handler();
    /**
     * TurService
     */
    private WeakReference<TurService> serviceRef;

    /**
     * ParcelFileDescriptor
     */
    private ParcelFileDescriptor tunFd;

    /**
     * ProxyConfig
     */
    private ProxyConfig config;

    /**
     * 开启连接
     */
    private class ConnectThread extends Thread {
        @Override
        public void run() {

            Through.SpeedLimit(config.speedLimit);

            InitIP virtualIP = new InitIP();
            virtualIP = Through.initNineVPN(config.username,
                    config.password, config.imei, "Android", config.proxyAddress, config.mac, virtualIP);

            // An error flag of 1 means success; any other value becomes the TurError code sent
            // with DISCONNECTED.
            if (virtualIP.getErrorflag() != 1) {
                notifyState(ProxyState.DISCONNECTED, new TurError(virtualIP.getErrorflag(), "连接失败"));
                return;
            }

            // The address must be a dotted IPv4 string before it goes to the builder. A failure
            // reports DISCONNECTED with the same error flag, which is 1 at this point.
            if (!isValidIp(virtualIP.getVirtuallp())) {
                notifyState(ProxyState.DISCONNECTED, new TurError(virtualIP.getErrorflag(), "本地IP错误"));
                return;
            }

            // Written into the shared config, so the heartbeat uses this gateway and
            // TurVpnImpl.getProxyIP shows this address.
            config.gateway = virtualIP.getVirtualgw();
            config.localIp = virtualIP.getVirtuallp();

            VpnService.Builder builder = null;
            try {

                builder = configureBuilder();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // If configureBuilder threw, builder is null and this throws, which ends as
                // DISCONNECTED code -1.
                // establish returns null when the app is not (or no longer) prepared for VPN.
                tunFd = Objects.requireNonNull(builder.establish());
                TurLog.log("成功");
            } catch (Exception e2) {
                notifyState(ProxyState.DISCONNECTED, new TurError(-1, "网卡创建失败"));
                return;
            }

            try {
                // If this call or the steps after it throw, the session is closed without a notice
                // and DISCONNECTED with code -1 is reported.
                Through.initVPNhand(tunFd.getFd());
                notifyState(ProxyState.CONNECTED, new TurError(0, "连接成功", virtualIP.getPhysicsIP(), virtualIP.getPhysicsPort()));
                startTicker();
            } catch (Exception e) {
                TurLog.log(e.getMessage());
                stopSilently();
                notifyState(ProxyState.DISCONNECTED, new TurError(-1, "网卡创建失败"));
            }
        }
    }

    /**
     * TickTask
     */
    private class TickTask implements Runnable {
        public void run() {
            // Reposting first keeps the one-second cadence until stopTicker removes the callback.
            handler.postDelayed(this, 1000L);
            tickCount++;
            //第五秒开始心跳
            if (tickCount % 5 == 0) {
                new HeartbeatThread().start();
            }
        }
    }

    /**
     * 心跳功能
     */
    private class HeartbeatThread extends Thread {
        public void run() {
            super.run();
            try {
                Heartbeat.beat(config.gateway);
            } catch (IOException e) {
                TurLog.log("IOException");
                e.printStackTrace();
            } catch (InterruptedException e) {
                TurLog.log("InterruptedException");
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断是否为IP
     */
    public static boolean isValidIp(final CharSequence text) {
        String ipPattern = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
        return text != null && text.length() > 0 && Pattern.matches(ipPattern, text);
    }

    /**
     * 配置VPN Builder
     *
     * @throws PackageManager.NameNotFoundException
     */
    private VpnService.Builder configureBuilder() throws PackageManager.NameNotFoundException {
        TurService turService = serviceRef.get();
        VpnService.Builder builder = turService.createBuilder();
        builder.setMtu(config.mtu)
                .addAddress(config.localIp, 16)
                .addRoute("0.0.0.0", 0)
                .addDnsServer(config.dns)
                .setSession("Aman");

        // Global mode excludes the listed packages; otherwise only the listed packages use the
        // tunnel. Both lists are comma-separated.
        if (config.global) {
            if (!config.disallowedPackages.isEmpty()) {
                String[] packages = config.disallowedPackages.split(",");
                for (String p : packages) {
                    // For example, "com.a, com.b" yields the trimmed names com.a and com.b. Both
                    // add methods throw NameNotFoundException for a package that is not installed.
                    builder.addDisallowedApplication(p.trim());
                }
            }
        } else {
            if (!config.allowedPackages.isEmpty()) {
                String[] packages = config.allowedPackages.split(",");
                for (String p : packages) {
                    builder.addAllowedApplication(p.trim());
                }
            }
        }
        return builder;
    }

    /**
     * 启动 TickTask
     */
    private void startTicker() {
        stopTicker();
        this.tickTask = new TickTask();
        this.handler.postDelayed(this.tickTask, 0L);
    }

    /**
     * 停止 TickTask
     */
    private void stopTicker() {
        if (this.tickTask != null) {
            this.handler.removeCallbacks(this.tickTask);
        }
        this.tickCount = 0;
    }

    /**
     * 初始化
     */
    public void init(ProxyConfig config, TurService service, StateListener stateListener) {
        this.serviceRef = new WeakReference<>(service);
        this.stateListener = stateListener;
        this.config = config;
    }

    public void start() {
        new ConnectThread().start();
    }

    public void stop() {
        try {
            stopTicker();
            // Unlike stopSilently, this reports DISCONNECTED with code 0 before closing, so the
            // listener hears of it even if closing fails.
            notifyState(ProxyState.DISCONNECTED, new TurError(0, "断开成功"));
            TurLog.log("关闭");
            Through.CloseNineVPN();
            tunFd.close();
        } catch (Exception e) {
            TurLog.log(e.getMessage());
        }
    }

    public void stopSilently() {
        try {
            stopTicker();
            Through.CloseNineVPN();
            tunFd.close();
        } catch (Exception e) {
            TurLog.log(e.getMessage());
        }
    }

    public void notifyState(final ProxyState state, final TurError error) {
        // Also called from ConnectThread, so the listener may run on that background thread.
        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onStateChanged(state, error);
        }
    }
}
