package com.rensavel.turtle.core;

import android.app.PendingIntent;

import com.rensavel.turtle.TurConnectMode;

/**
 * Settings of one connect, filled by the TurVpn setters and read by the service side.
 */
public class ProxyConfig {
    String proxyAddress;
    String uid;
    String username;
    String password;
    String dns;
    String localIp;
    String proxyIp;
    String gateway;
    /** Comma-separated package lists; empty means none. */
    String allowedPackages = "";
    String disallowedPackages = "";
    String imei;
    String mac;
    String deviceSn;
    String deviceType;
    String oem;
    String sessionId;
    String version;
    /**
     * Not initialized, so it is null until set.
     */
    TurConnectMode mode;
    int mtu;
    int speedLimit;
    boolean global;
    /**
     * These are boxed, so they stay null until set. The primitive fields start at 0 and false.
     */
    Boolean logEnable;
    Long vipTime;
    PendingIntent pendingIntent;
}
