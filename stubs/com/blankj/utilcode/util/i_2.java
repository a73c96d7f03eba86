// Stand-in for blankj AndroidUtilCode DebouncingUtils (obfuscated name i_2).
package com.blankj.utilcode.util;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static final Map<String, Long> LAST_VALID = new HashMap<>();

    /**
     * isValid(view, duration): false for a repeat on the same view within the duration.
     */
    public static boolean b(View view, long duration) {
        return c(String.valueOf(view.hashCode()), duration);
    }

    /**
     * isValid(key, duration): false for a repeat of the same key within the duration.
     */
    public static synchronized boolean c(String key, long duration) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_VALID.get(key);
        if (last == null || now - last >= duration || now < last) {
            LAST_VALID.put(key, now);
            return true;
        }
        return false;
    }
}
