// Stand-in for Google Mobile Ads' mediation rewarded request.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {

    public MediationRewardedAdConfiguration(Context context) {
        super(context);
    }
}
