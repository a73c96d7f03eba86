// Stand-in for Google Mobile Ads' mediation ad request: the context the ad is loaded for.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationAdConfiguration {

    private final Context context;

    public MediationAdConfiguration(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
