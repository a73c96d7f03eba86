// Stand-in for SVGAPlayer's SVGACallback: what an SVGAImageView tells of its animation.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /**
     * The last loop ended.
     */
    void onFinished();

    void onStep(int frame, double percentage);

    /**
     * The animation was stopped before its end.
     */
    void onPause();

    void onRepeat();
}
