// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper: closes the page on backward(); the edge-swipe gesture is not tracked, so its settings change nothing.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        return this;
    }

    public BGASwipeBackHelper setShadowEnable(boolean enable) {
        return this;
    }

    public BGASwipeBackHelper setEnableEdgeSwipe(boolean enable) {
        return this;
    }

    public BGASwipeBackHelper setShadowResource(int resId) {
        return this;
    }

    public BGASwipeBackHelper setSlideOnEdge(boolean onEdge) {
        return this;
    }

    public BGASwipeBackHelper setGestureEnabled(boolean enabled) {
        return this;
    }

    public BGASwipeBackHelper setSwipeThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setStatusBarTransparent(boolean transparent) {
        return this;
    }

    /**
     * No swipe is ever under way, since the gesture is not tracked.
     */
    public boolean isSwipeBackInProgress() {
        return false;
    }

    /**
     * Closes the page with the keyboard hidden.
     */
    public void backward() {
        a_2.a(activity);
        activity.finish();
    }

    public void finish() {
        activity.finish();
    }
}
