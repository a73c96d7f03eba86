// Stand-in for OneSignal push (obfuscated name; outside push service, not rebuilt): A1 setLogLevel, x1 setAppId, K0 initWithContext; registers nothing.
package com.onesignal;

import android.content.Context;

public class o2 {

    private o2() {
    }

    /** setLogLevel(logcat level, visual level) */
    public static void A1(z logLevel, z visualLevel) {
    }

    /** setAppId */
    public static void x1(String appId) {
    }

    /** initWithContext */
    public static void K0(Context context) {
    }

    /** LOG_LEVEL */
    public enum z {
        NONE, VERBOSE
    }
}
