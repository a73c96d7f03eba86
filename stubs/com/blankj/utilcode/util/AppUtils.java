// Stand-in for blankj AndroidUtilCode AppUtils under its real name, over the PackageManager. The served exitApp ends the
// process with System.exit, which in the Robolectric host would end the JVM that runs the app; this one ends it with
// Process.killProcess, which the host records.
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

public class AppUtils {
    public static class AppInfo {
        private final Drawable icon;
        private final String name;
        private final String packageName;
        private final boolean system;

        AppInfo(Drawable icon, String name, String packageName, boolean system) {
            this.icon = icon;
            this.name = name;
            this.packageName = packageName;
            this.system = system;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public boolean isSystem() {
            return system;
        }
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    /**
     * The package's info, or null when it is not installed.
     */
    public static AppInfo getAppInfo(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        try {
            return info(pm, pm.getPackageInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /**
     * Every installed package.
     */
    public static List<AppInfo> getAppsInfo() {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            AppInfo info = info(pm, packageInfo);
            if (info != null) list.add(info);
        }
        return list;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            return Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the package's launcher activity as a new task.
     */
    public static void launchApp(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return;
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Told when the app's first activity starts and its last one stops: counts the started activities.
     */
    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        Utils.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // Counting starts at registration, unlike the library, which tracks from app
                // start. An activity already started when this registers is never counted.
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

    private static AppInfo info(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        if (ai == null) return null;
        return new AppInfo(ai.loadIcon(pm), ai.loadLabel(pm).toString(), packageInfo.packageName,
                (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }
}
