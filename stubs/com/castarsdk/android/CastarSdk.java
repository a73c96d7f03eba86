// Stand-in for the CastarSdk bandwidth-sharing SDK (outside service, not rebuilt): starting it does nothing.
package com.castarsdk.android;

import android.content.Context;

public class CastarSdk {

    private CastarSdk() {
    }

    public static void Start(Context context, String appKey) {
    }
}
