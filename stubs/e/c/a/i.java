// Stand-in for XXPermissions (obfuscated name e.c.a.i): asks the host whether each permission is held and reports the granted and the denied ones.
package e.c.a;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.VpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private i(Activity activity) {
        this.activity = activity;
    }

    /**
     * with.
     */
    public static i e(Activity activity) {
        return new i(activity);
    }

    /**
     * permission.
     */
    public i c(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * request: onGranted for the held ones (all = none denied), onDenied for the others.
     */
    public void d(c_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (held(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (!granted.isEmpty()) callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.b(denied, false);
    }

    /**
     * isGranted; the library's special permissions ask the host in their own way: VPN consent
     * given, notifications enabled.
     */
    public static boolean held(Context context, String permission) {
        if ("android.permission.BIND_VPN_SERVICE".equals(permission)) {
            return VpnService.prepare(context) == null;
        }
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
