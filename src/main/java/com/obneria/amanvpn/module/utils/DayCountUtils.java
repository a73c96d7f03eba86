package com.obneria.amanvpn.module.utils;

/**
 * Day counts for the install-age events.
 */
public class DayCountUtils {

    /** Whole days from the given time in milliseconds until now; 0 on the same day. */
    public static int getDaysSince(long millis) {
        // Counts 24-hour spans, not dates: 36 hours ago gives 1.
        return (int) ((System.currentTimeMillis() - millis) / (24L * 60 * 60 * 1000));
    }
}
