// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that steps through its video item's frames in time, loops, and reports to its callback; it draws nothing of its own.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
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
        // As the library's view: an XML source is parsed, then played loopCount times when autoPlay.
        TypedArray a = context.obtainStyledAttributes(attrs, com.obneria.amanvpn.R.styleable.SVGAImageView);
        String source = a.getString(com.obneria.amanvpn.R.styleable.SVGAImageView_source);
        boolean autoPlay = a.getBoolean(com.obneria.amanvpn.R.styleable.SVGAImageView_autoPlay, true);
        loops = a.getInt(com.obneria.amanvpn.R.styleable.SVGAImageView_loopCount, 0);
        a.recycle();
        if (source != null) {
            new h_2(context).m(source, new h_2.d_2() {
                @Override
                public void a(k item) {
                    setVideoItem(item);
                    if (autoPlay) s();
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }

    public void setVideoItem(k videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(b callback) {
        this.callback = callback;
    }

    private SVGACallback svgaCallback;

    /**
     * The callback under its real type (another build sets it so).
     */
    public SVGACallback getCallback() {
        return svgaCallback;
    }

    public void setCallback(SVGACallback callback) {
        svgaCallback = callback;
        setCallback(callback == null ? null : new b() {
            @Override
            public void a() {
                callback.onFinished();
            }

            @Override
            public void b(int frame, double percentage) {
                callback.onStep(frame, percentage);
            }

            @Override
            public void c() {
                callback.onPause();
            }
        });
    }

    public int getLoops() {
        return loops;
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

    public void stepToFrame(int frame, boolean andPlay) {
        v(frame, andPlay);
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
