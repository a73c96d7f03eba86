package utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the system developer options are switched on (needed to pick a mock location app).
 */
public class DevOptionsHelper {
    /**
     * A missing setting counts as off (the default 0); any non-zero value counts as on.
     */
    public static boolean isDeveloperModeEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
