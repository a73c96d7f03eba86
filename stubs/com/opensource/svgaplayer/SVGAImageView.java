// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that steps through its video item's frames in time, loops, and reports to its callback; it draws nothing of its own.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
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
            // SVGAPlayer loads an http or https source from the network; this stub opens every
            // source as an asset name, so such a source ends in onError and is never played.
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity item) {
                    setVideoItem(item);
                    if (autoPlay) startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        }
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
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
     * From the first frame.
     */
    public void startAnimation() {
        stepToFrame(0, true);
    }

    public void stopAnimation() {
        removeCallbacks(tick);
        if (animating) {
            animating = false;
            if (callback != null) callback.onPause();
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        removeCallbacks(tick);
        animating = false;
        if (videoItem == null) return;
        this.frame = Math.max(0, Math.min(frame, SVGAVideoEntity.FRAMES - 1));
        if (callback != null) callback.onStep(this.frame, (this.frame + 1) / (double) SVGAVideoEntity.FRAMES);
        if (andPlay) {
            animating = true;
            loopCount = 0;
            postDelayed(tick, 1000 / SVGAVideoEntity.FPS);
        }
    }

    private void nextFrame() {
        if (!animating) return;
        frame++;
        if (frame >= SVGAVideoEntity.FRAMES) {
            // SVGAPlayer calls onRepeat when a loop starts again; this stub only counts the loop
            // and never calls it.
            loopCount++;
            if (loops > 0 && loopCount >= loops) {
                animating = false;
                frame = SVGAVideoEntity.FRAMES - 1;
                if (callback != null) callback.onFinished();
                return;
            }
            frame = 0;
        }
        if (callback != null) callback.onStep(frame, (frame + 1) / (double) SVGAVideoEntity.FRAMES);
        postDelayed(tick, 1000 / SVGAVideoEntity.FPS);
    }
}
