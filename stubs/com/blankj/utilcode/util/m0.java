// Stand-in for blankj AndroidUtilCode UtilsBridge (obfuscated name m0): its main-thread helpers.
package com.blankj.utilcode.util;

public class m0 {
    /**
     * runOnUiThread.
     */
    public static void c(Runnable runnable) {
        g0.h(runnable);
    }

    /**
     * runOnUiThreadDelayed.
     */
    public static void d(Runnable runnable, long delayMillis) {
        g0.i(runnable, delayMillis);
    }
}
