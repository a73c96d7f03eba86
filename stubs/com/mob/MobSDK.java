// Stand-in for MobTech's MobSDK (outside share service, not rebuilt): keeps the context it is given.
package com.mob;

import android.app.ActivityThread;
import android.content.Context;

public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** The context given to init, else the running application. */
    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
