// Stand-in for Google Mobile Ads' mediated banner: the view the host puts in its banner.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {

    View getView();
}
