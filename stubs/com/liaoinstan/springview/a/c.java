// Stand-in for SpringView's BaseHeader (obfuscated name a.c): the header view and its pull/refresh hooks.
package com.liaoinstan.springview.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;

public abstract class c {
    private float movePara = 2.0f;

    /**
     * getView.
     */
    public abstract View m(LayoutInflater inflater, ViewGroup viewGroup);

    /**
     * onPreDrag: a pull starts.
     */
    public abstract void p(View rootView);

    /**
     * onDropAnim: the pull moved to dy pixels.
     */
    public abstract void i(View rootView, int dy);

    /**
     * onLimitDes: whether letting go now would refresh.
     */
    public abstract void f(View rootView, boolean upORdown);

    /**
     * onStartAnim: the refresh starts.
     */
    public abstract void e();

    /**
     * onFinishAnim: the refresh ended.
     */
    public abstract void k();

    /**
     * setType: FOLLOW is the only type.
     */
    public void r(SpringView.j type) {
    }

    /**
     * setMovePara: finger distance per pixel of pull.
     */
    public void q(float movePara) {
        this.movePara = movePara;
    }

    public float getMovePara() {
        return movePara;
    }
}
