package com.obneria.amanvpn.module.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the main screen that is showing, for code that has no activity of its own.
 */
public class ActivityHelper {
    /**
     * The reference is weak, so a finished main screen can still be collected.
     */
    private static WeakReference<Activity> mainActivity = new WeakReference<>(null);

    /** Called by the main screen when it is created. */
    public static void init(Activity activity) {
        mainActivity = new WeakReference<>(activity);
    }
}
