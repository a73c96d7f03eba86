// Stand-in for blankj AndroidUtilCode ThreadUtils (obfuscated name g0): runs work on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public class g0 {
    /**
     * runOnUiThread: at once on the main thread, else posted to it.
     */
    public static void h(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * runOnUiThreadDelayed.
     */
    public static void i(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
