package com.obneria.amanvpn.util.stats;

import android.content.Context;

import com.obneria.amanvpn.module.utils.FirebaseEventLogger;

/**
 * The event log under the name the VIP dialog imports; it is FirebaseEventLogger.logEvent2.
 */
public class EventReporter extends FirebaseEventLogger {

    /**
     * Passes all four arguments to logEvent2 in the same order.
     */
    public static void report(Context context, String key, String value, String event) {
        logEvent2(context, key, value, event);
    }
}
