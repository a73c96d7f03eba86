// Stand-in for SVGAPlayer's SVGACallback (obfuscated name b).
package com.opensource.svgaplayer;

public interface b {
    /**
     * onFinished: the last loop ended.
     */
    void a();

    /**
     * onStep(frame, percentage).
     */
    void b(int frame, double percentage);

    /**
     * onPause: the animation was stopped before its end.
     */
    void c();
}
