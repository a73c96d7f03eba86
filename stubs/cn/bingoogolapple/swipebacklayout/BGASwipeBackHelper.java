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
        // The delegate is dropped and never called, unlike the library, which reports swipes to
        // it.
        this.activity = activity;
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        return this;
    }

    /**
     * No swipe is ever under way, since the gesture is not tracked.
     */
    public boolean isSliding() {
        return false;
    }

    /**
     * Closes the page with the keyboard hidden.
     */
    public void backward() {
        BGAKeyboardUtil.closeKeyboard(activity);
        activity.finish();
    }

    /**
     * Closes the page after a swipe.
     */
    public void swipeBackward() {
        activity.finish();
    }
}
