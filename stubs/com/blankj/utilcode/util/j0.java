// Stand-in for blankj AndroidUtilCode Utils (obfuscated name j0): holds the Application and the live activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedList;

public class j0 {
    private static Application app;
    static final LinkedList<Activity> activities = new LinkedList<>();

    /**
     * init: keeps the Application and tracks its activities, most recently shown last.
     */
    public static void b(Application application) {
        if (application == null || application == app) return;
        app = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                setTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * getApp: before init, the Application is taken from the running ActivityThread.
     */
    public static Application a() {
        if (app == null) {
            try {
                b((Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils is not initialised", e);
            }
        }
        return app;
    }

    private static void setTop(Activity activity) {
        activities.remove(activity);
        activities.addLast(activity);
    }

    static Activity top() {
        a();
        for (Iterator<Activity> it = activities.descendingIterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }
}
