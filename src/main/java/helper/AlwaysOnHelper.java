package helper;

import android.content.Context;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

/**
 * Whether the system's Always-on VPN is set to this app.
 */
public class AlwaysOnHelper {
    /**
     * False when no always-on package is set, since equals(null) is false.
     */
    public static boolean isAlwaysOnVPNOpen() {
        Context app = Utils.getApp();
        // Settings.Secure.ALWAYS_ON_VPN_APP: the package chosen as always-on VPN.
        return app.getPackageName().equals(Settings.Secure.getString(app.getContentResolver(), "always_on_vpn_app"));
    }
}
