// Stand-in for blankj AndroidUtilCode TimeUtils (obfuscated name i0).
package com.blankj.utilcode.util;

import java.util.Calendar;

public class i0 {
    /**
     * getNowMills.
     */
    public static long b() {
        return System.currentTimeMillis();
    }

    /**
     * isToday(millis), in the default time zone.
     */
    public static boolean e(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long wee = cal.getTimeInMillis();
        return millis >= wee && millis < wee + 86400000L;
    }
}
