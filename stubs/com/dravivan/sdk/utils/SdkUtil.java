// Stand-in for the Dravivan ad SDK's helper: reads the app key from the manifest meta-data "com.dravivan.sdk.APP_KEY".
package com.dravivan.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SdkUtil {

    public static final String APP_KEY = "com.dravivan.sdk.APP_KEY";

    private SdkUtil() {
    }

    /** The key, or null when the manifest holds none. */
    public static String retrieveAppKeyFromMetadata(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(APP_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
