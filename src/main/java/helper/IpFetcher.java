package helper;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.Utils;

import callback.ResultCallback;

/**
 * Looks up the current network's name.
 */
public class IpFetcher {
    /**
     * The connected Wi-Fi's SSID without its quotes (the system answers "<unknown ssid>" without
     * the location permission).
     */
    public static void fetchWifiName(ResultCallback callback) {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Empty when there is no Wi-Fi service, connection info or SSID.
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
        // length > 1 keeps a lone quote from reaching substring(1, 0), which would throw.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // Called back on the caller's thread before this method returns.
        callback.onResult(ssid);
    }
}
