/*
 * Logs a Firebase Analytics event named by the last argument, with a bundle that holds key mapped
 * to value plus click_time in milliseconds.
 */
package com.obneria.amanvpn.module.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventLogger {

    public static void logEvent2(Context context, String key, String value, String eventName) {
        Bundle bundle=new Bundle();
        bundle.putLong("click_time",System.currentTimeMillis());
        bundle.putString(key,value);
        FirebaseAnalytics.getInstance(context).logEvent(eventName,bundle);
    }
}
