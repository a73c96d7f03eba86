// Stand-in for blankj AndroidUtilCode Utils under its real name: getApp() and the app-status listener type.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;

public class Utils extends j0 {
    public static Application getApp() {
        return a();
    }

    /**
     * Told when the app's first activity starts (foreground) and its last one stops (background).
     */
    public interface OnAppStatusChangedListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
