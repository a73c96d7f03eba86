// Stand-in for XXPermissions under its real name; the check is in e.c.a.i.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import e.c.a.c_2;
import e.c.a.i;

public final class XXPermissions {
    private final i request;

    private XXPermissions(Activity activity) {
        request = i.e(activity);
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!i.held(context, permission)) return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        request.c(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        request.d(new c_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }
}
