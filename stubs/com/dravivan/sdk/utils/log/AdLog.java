// Stand-in for the Dravivan ad SDK's logger: debug lines to logcat while logging is on.
package com.dravivan.sdk.utils.log;

import android.util.Log;

public class AdLog {

    private static final AdLog SINGLETON = new AdLog();

    private boolean enabled = true;

    private AdLog() {
    }

    public static AdLog getSingleton() {
        return SINGLETON;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void LogD(String msg) {
        if (enabled) {
            Log.d("DravivanAds", msg);
        }
    }
}
