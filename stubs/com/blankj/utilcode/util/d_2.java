// Stand-in for blankj AndroidUtilCode AppUtils (obfuscated name d_2), over the PackageManager.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    /**
     * AppInfo under its obfuscated name.
     */
    public static class a_2 extends AppUtils.AppInfo {
        a_2(Drawable icon, String name, String packageName, boolean system) {
            super(icon, name, packageName, system);
        }
    }

    /**
     * exitApp: finishes every activity and ends the process.
     */
    public static void a() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    /**
     * getAppInfo(packageName), or null when it is not installed.
     */
    public static a_2 b(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        try {
            return info(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * getAppPackageName.
     */
    public static String c() {
        return Utils.getApp().getPackageName();
    }

    /**
     * getAppsInfo: every installed package.
     */
    public static List<a_2> h() {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<a_2> list = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            a_2 info = info(pm, packageInfo);
            if (info != null) list.add(info);
        }
        return list;
    }

    /**
     * isAppInstalled(packageName).
     */
    public static boolean j(String packageName) {
        try {
            return Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * launchApp(packageName): starts its launcher activity as a new task.
     */
    public static void k(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return;
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * registerAppStatusChangedListener: counts the started activities.
     */
    public static void l(Utils.OnAppStatusChangedListener listener) {
        Utils.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) listener.onForeground(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--started == 0) listener.onBackground(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static a_2 info(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        if (ai == null) return null;
        return new a_2(ai.loadIcon(pm), ai.loadLabel(pm).toString(), packageInfo.packageName,
                (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }
}
