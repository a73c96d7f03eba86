// Stand-in for blankj AndroidUtilCode LanguageUtils (obfuscated name t): the chosen locale is kept in the "Utils" preferences.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class t {
    private static final String KEY_LOCALE = "KEY_LOCALE";

    /**
     * applyLanguage: stores the locale and applies it to the app and to the live activities.
     */
    public static void c(Locale locale) {
        sp().edit().putString(KEY_LOCALE, locale.getLanguage() + "$" + locale.getCountry()).apply();
        update(j0.a(), locale);
        for (Activity activity : j0.activities) {
            update(activity, locale);
        }
    }

    /**
     * Applies the stored locale, if any, to the given context and to the app.
     */
    public static void f(Context context) {
        Locale locale = g();
        if (locale == null) return;
        update(context, locale);
        update(j0.a(), locale);
    }

    /**
     * getAppliedLanguage: the stored locale, or null.
     */
    public static Locale g() {
        String value = sp().getString(KEY_LOCALE, null);
        if (value == null || !value.contains("$")) return null;
        String[] parts = value.split("\\$", -1);
        return new Locale(parts[0], parts[1]);
    }

    /**
     * getSystemLanguage.
     */
    public static Locale k() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * isAppliedLanguage.
     */
    public static boolean l() {
        return g() != null;
    }

    private static SharedPreferences sp() {
        return j0.a().getSharedPreferences("Utils", Context.MODE_PRIVATE);
    }

    private static void update(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
