// Stand-in for OneSignal push (outside push service, not rebuilt): log level, app id and init are taken; it registers nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private OneSignal() {
    }

    /** Logcat level, visual level. */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void setAppId(String appId) {
    }

    public static void initWithContext(Context context) {
    }

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }
}
