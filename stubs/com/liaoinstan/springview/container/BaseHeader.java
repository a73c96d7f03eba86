// Stand-in for SpringView's BaseHeader: the header view and its pull/refresh hooks.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader {
    private float movePara = 2.0f;

    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /**
     * A pull starts.
     */
    public abstract void onPreDrag(View rootView);

    /**
     * The pull moved to dy pixels.
     */
    public abstract void onDropAnim(View rootView, int dy);

    /**
     * Whether letting go now would refresh.
     */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /**
     * The refresh starts.
     */
    public abstract void onStartAnim();

    /**
     * The refresh ended.
     */
    public abstract void onFinishAnim();

    /**
     * FOLLOW is the only type.
     */
    public void setType(SpringView.Type type) {
    }

    /**
     * Finger distance per pixel of pull.
     */
    public void setMovePara(float movePara) {
        this.movePara = movePara;
    }

    public float getMovePara() {
        return movePara;
    }
}
