/*
 * Base activity that lets a screen be closed by swiping from the left edge, built on
 * BGASwipeBackHelper. The helper is created and configured in onCreate before the superclass call.
 * The activity is the helper's own delegate, so the helper calls back into isSupportSwipeBack and
 * the onSwipeBackLayout methods during a gesture. Both the back button and a completed swipe close
 * the screen, either through the helper or by finish.
 */
package com.obneria.amanvpn.base.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.obneria.amanvpn.R;

public class SwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected BGASwipeBackHelper mSwipeBackHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so mSwipeBackHelper is already set for the rest of the
        // creation sequence.
        initSwipeBackFinish();
        super.onCreate(savedInstanceState);
    }

    private void initSwipeBackFinish() {
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        //是否可以滑动
        mSwipeBackHelper.setSwipeBackEnable(true);
        //是否只跟踪左侧边缘的滑动
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        //阴影图片
        mSwipeBackHelper.setShadowResId(R.drawable.ic_swipe_back_shadow_bottom);
        //是否显示阴影
        mSwipeBackHelper.setIsNeedShowShadow(true);
        //阴影透明度是否随滑动渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        //滑动百分比
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    @Override
    public void onBackPressed() {
        // Back presses are dropped while a swipe is in progress; otherwise the helper's backward()
        // closes the screen.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Below Android 9 the helper's swipeBackward handles the close. On Android 9 and later the
        // keyboard is closed, the activity finishes, and overridePendingTransition(0, 0) removes
        // the exit animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            mSwipeBackHelper.swipeBackward();
        } else {
            cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil.closeKeyboard(this);
            this.finish();
            overridePendingTransition(0, 0);
        }
    }
}
