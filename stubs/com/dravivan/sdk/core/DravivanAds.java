// Stand-in for the Dravivan ad SDK (outside ad SDK, not rebuilt): init checks the app key; its ads come from the loaders' stand-ins.
package com.dravivan.sdk.core;

import com.dravivan.sdk.InitConfiguration;
import com.dravivan.sdk.utils.error.InternalError;
import com.dravivan.sdk.utils.log.AdLog;

public class DravivanAds {

    private DravivanAds() {
    }

    public static String getSDKVersion() {
        return "1.0.0";
    }

    /** Succeeds when an app key is given, else reports an error. */
    public static void init(InitConfiguration configuration, InitCallback callback) {
        AdLog.getSingleton().setEnabled(configuration.isLogEnable());
        if (configuration.getAppKey() == null || configuration.getAppKey().isEmpty()) {
            callback.onError(new InternalError("Init failed: empty app key"));
        } else {
            callback.onSuccess();
        }
    }
}
