// Stand-in for SVGAPlayer's SVGACallback under its real name (another build calls it so); as b.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onStep(int frame, double percentage);

    void onPause();

    void onRepeat();
}
