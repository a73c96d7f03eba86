// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that steps through its video item's frames in time, loops, and reports to its callback; it draws nothing of its own.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private k videoItem;
    private b callback;
    private int loops;
    private int frame;
    private int loopCount;
    private boolean animating;
    private final Runnable tick = this::nextFrame;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(k videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(b callback) {
        this.callback = callback;
    }

    /**
     * 0 plays forever.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    /**
     * startAnimation: from the first frame.
     */
    public void s() {
        v(0, true);
    }

    /**
     * stopAnimation.
     */
    public void w() {
        removeCallbacks(tick);
        if (animating) {
            animating = false;
            if (callback != null) callback.c();
        }
    }

    /**
     * stepToFrame(frame, andPlay).
     */
    public void v(int frame, boolean andPlay) {
        removeCallbacks(tick);
        animating = false;
        if (videoItem == null) return;
        this.frame = Math.max(0, Math.min(frame, k.FRAMES - 1));
        if (callback != null) callback.b(this.frame, (this.frame + 1) / (double) k.FRAMES);
        if (andPlay) {
            animating = true;
            loopCount = 0;
            postDelayed(tick, 1000 / k.FPS);
        }
    }

    private void nextFrame() {
        if (!animating) return;
        frame++;
        if (frame >= k.FRAMES) {
            loopCount++;
            if (loops > 0 && loopCount >= loops) {
                animating = false;
                frame = k.FRAMES - 1;
                if (callback != null) callback.a();
                return;
            }
            frame = 0;
        }
        if (callback != null) callback.b(frame, (frame + 1) / (double) k.FRAMES);
        postDelayed(tick, 1000 / k.FPS);
    }
}
