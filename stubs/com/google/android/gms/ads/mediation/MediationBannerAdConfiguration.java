// Stand-in for Google Mobile Ads' mediation banner request.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {

    public MediationBannerAdConfiguration(Context context) {
        super(context);
    }
}
