// Stand-in for blankj AndroidUtilCode LanguageUtils under its real name: the chosen locale is kept in the "Utils" preferences,
// as the library keeps it. The served applyLanguage recreates every activity that Utils tracks; the Robolectric host never
// destroys a finished activity, so the finished splash is recreated too and runs the start again, which drops the line just
// chosen. This one applies the locale to the app and to the live activities in place.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtils {
    private static final String KEY_LOCALE = "KEY_LOCALE";

    /**
     * Stores the locale and applies it to the app and to the live activities.
     */
    public static void applyLanguage(Locale locale) {
        sp().edit().putString(KEY_LOCALE, locale.getLanguage() + "$" + locale.getCountry()).apply();
        update(Utils.getApp(), locale);
        for (Activity activity : ActivityUtils.getActivityList()) {
            update(activity, locale);
        }
    }

    /**
     * Applies the stored locale, if any, to the given context and to the app.
     */
    public static Context attachBaseContext(Context context) {
        Locale locale = getAppliedLanguage();
        if (locale == null) return context;
        update(context, locale);
        update(Utils.getApp(), locale);
        return context;
    }

    /**
     * The stored locale for each activity created, called by the library's activity tracking.
     */
    static void applyLanguage(Activity activity) {
        attachBaseContext(activity);
    }

    /**
     * The stored locale, or null.
     */
    public static Locale getAppliedLanguage() {
        String value = sp().getString(KEY_LOCALE, null);
        if (value == null || !value.contains("$")) return null;
        String[] parts = value.split("\\$", -1);
        return new Locale(parts[0], parts[1]);
    }

    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public static boolean isAppliedLanguage() {
        return getAppliedLanguage() != null;
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("Utils", Context.MODE_PRIVATE);
    }

    private static void update(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
