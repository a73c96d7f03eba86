// Stand-in for Google Mobile Ads' banner view: an empty frame, as the stand-in fills no banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Its loadAd checks nothing, while the SDK's throws when the ad size or ad unit ID is unset.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app sets no listener on the banner, so an unfilled request leaves the frame empty. */
    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
