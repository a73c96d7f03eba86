// Stand-in for the Facebook SDK (outside service, not rebuilt): only gives the application context.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

/**
 * Unlike the Facebook SDK, this never checks that the SDK was initialised before handing out the
 * context.
 */
public class FacebookSdk {

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
