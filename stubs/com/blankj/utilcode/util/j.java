// Stand-in for blankj AndroidUtilCode DeviceUtils (obfuscated name j).
package com.blankj.utilcode.util;

import android.provider.Settings;

public class j {
    /**
     * getAndroidID: "" when there is none or it is the known shared value.
     */
    public static String a() {
        String id = Settings.Secure.getString(j0.a().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || "9774d56d682e549c".equals(id)) return "";
        return id;
    }
}
