/*
 * ViewPager whose swiping can be switched off with setNoScroll; while it is off, touches go
 * unhandled and page changes jump without animation.
 */
package com.obneria.amanvpn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlidingViewPager extends ViewPager {

    private boolean noScroll = false;
    
    public NoSlidingViewPager(Context context) {
        super(context);
    }

    public NoSlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Smooth scrolling is the inverse of noScroll; with noScroll true, setCurrentItem(2)
        // becomes super.setCurrentItem(2, false).
        super.setCurrentItem(item, !noScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves the touch to child views and parents.
        if (noScroll)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        return super.onTouchEvent(ev);
    }
}
