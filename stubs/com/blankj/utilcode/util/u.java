// Stand-in for blankj AndroidUtilCode LogUtils (obfuscated name u).
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public class u {
    private static final Config CONFIG = new Config();

    /**
     * getConfig.
     */
    public static Config o() {
        return CONFIG;
    }

    /**
     * Logs the contents, joined, while the log switch is on.
     */
    public static void j(Object... contents) {
        if (!CONFIG.logSwitch) return;
        String text = contents == null ? "null" : Arrays.deepToString(contents);
        Log.d("LogUtils", text);
    }

    public static class Config {
        private boolean logSwitch = true;

        /**
         * setLogSwitch.
         */
        public Config x(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
