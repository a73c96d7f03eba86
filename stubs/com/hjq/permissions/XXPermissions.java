// Stand-in for XXPermissions: asks the host whether each permission is held and reports the granted and the denied ones.
package com.hjq.permissions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.VpnService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!held(context, permission)) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * onGranted for the held ones (all = none denied), onDenied for the others.
     */
    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (held(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Nobody is asked here: held ones are granted and the rest denied with never false,
        // whereas XXPermissions first prompts the user for the missing ones.
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }

    /**
     * The library's special permissions ask the host in their own way: VPN consent given,
     * notifications enabled.
     */
    private static boolean held(Context context, String permission) {
        if ("android.permission.BIND_VPN_SERVICE".equals(permission)) {
            return VpnService.prepare(context) == null;
        }
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
