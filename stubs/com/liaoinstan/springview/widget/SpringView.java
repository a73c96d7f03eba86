// Stand-in for SpringView: a FrameLayout over its content; pulling the content down past the header's height and letting go refreshes.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * Only a downward pull at the top of the content is handled. The content and header are moved by
 * setting their translation, and on release they jump straight to their rest or refresh position,
 * where SpringView scrolls them there with an animation.
 */
public class SpringView extends FrameLayout {
    /**
     * FOLLOW: the content follows the header.
     */
    public enum Type {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        /**
         * Never called by this stub, which has no pull-up or footer; SpringView calls it when the
         * footer is pulled up and let go.
         */
        void onLoadmore();
    }

    private OnFreshListener listener;
    private BaseHeader header;
    private View headerView;
    private float downY;
    private boolean dragging;
    private boolean overLimit;
    private boolean refreshing;

    public SpringView(Context context) {
        super(context);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * FOLLOW is the only type: the content moves with the header.
     */
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * There is no load-more footer in this stand-in.
     */
    public void setEnableFooter(boolean enableFooter) {
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = header.getView(LayoutInflater.from(getContext()), this);
        headerView.setVisibility(INVISIBLE);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * Ends a refresh and puts the content back.
     */
    public void onFinishFreshAndLoad() {
        if (refreshing) {
            refreshing = false;
            header.onFinishAnim();
        }
        moveTo(0);
    }

    public void onFinishFreshAndLoadDelay(int delay) {
        postDelayed(this::onFinishFreshAndLoad, delay);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !refreshing && header != null
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            View content = content();
            if (content == null || !content.canScrollVertically(-1)) {
                dragging = true;
                header.onPreDrag(headerView);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return header != null && !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                    header.onPreDrag(headerView);
                }
                float pull = Math.max(0, (ev.getY() - downY) / header.getMovePara());
                moveTo(pull);
                header.onDropAnim(headerView, (int) pull);
                boolean limit = pull >= headerView.getHeight();
                if (limit != overLimit) {
                    overLimit = limit;
                    header.onLimitDes(headerView, limit);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (overLimit) {
                    overLimit = false;
                    refreshing = true;
                    moveTo(headerView.getHeight());
                    header.onStartAnim();
                    if (listener != null) listener.onRefresh();
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float y) {
        View content = content();
        if (content != null) content.setTranslationY(y);
        if (headerView != null) {
            headerView.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            headerView.setTranslationY(y - headerView.getHeight());
        }
    }
}
