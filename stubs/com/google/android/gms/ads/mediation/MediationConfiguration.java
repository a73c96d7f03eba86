// Stand-in for Google Mobile Ads' mediation configuration: the stand-in host hands none of its settings on.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
