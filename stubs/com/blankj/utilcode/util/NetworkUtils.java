// Stand-in for blankj AndroidUtilCode NetworkUtils (members under their obfuscated names), over the ConnectivityManager.
package com.blankj.utilcode.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkUtils {
    /**
     * NetworkType.
     */
    public enum a_2 {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /**
     * OnNetworkStatusChangedListener: a = onConnected(type), b = onDisconnected.
     */
    public interface b {
        void a(a_2 networkType);

        void b();
    }

    private static final Set<b> LISTENERS = new CopyOnWriteArraySet<>();
    private static BroadcastReceiver receiver;
    private static a_2 lastType;

    private static NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * isConnected.
     */
    public static boolean c() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * isMobileData.
     */
    public static boolean e() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * isWifiConnected.
     */
    public static boolean f() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * getNetworkType.
     */
    public static a_2 b() {
        NetworkInfo info = activeInfo();
        if (info == null || !info.isConnected()) return a_2.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return a_2.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return a_2.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return a_2.NETWORK_5G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return a_2.NETWORK_4G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return a_2.NETWORK_3G;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return a_2.NETWORK_2G;
                    default:
                        return a_2.NETWORK_UNKNOWN;
                }
            default:
                return a_2.NETWORK_UNKNOWN;
        }
    }

    /**
     * registerNetworkStatusChangedListener: told of each change of the network type.
     */
    public static synchronized void e(b listener) {
        LISTENERS.add(listener);
        if (receiver != null) return;
        lastType = b();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                a_2 type = b();
                if (type == lastType) return;
                lastType = type;
                for (b l : LISTENERS) {
                    if (type == a_2.NETWORK_NO) l.b();
                    else l.a(type);
                }
            }
        };
        Utils.getApp().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * unregisterNetworkStatusChangedListener.
     */
    public static synchronized void f(b listener) {
        LISTENERS.remove(listener);
        if (LISTENERS.isEmpty() && receiver != null) {
            Utils.getApp().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
