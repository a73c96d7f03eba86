// Stand-in for ImmersionBar under its obfuscated name (h_2): hands each call on to the real ImmersionBar 3.2.2.
package com.gyf.immersionbar;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class h_2 {
    private final ImmersionBar bar;

    private h_2(ImmersionBar bar) {
        this.bar = bar;
    }

    /**
     * with(Activity).
     */
    public static h_2 f0(Activity activity) {
        return new h_2(ImmersionBar.with(activity));
    }

    /**
     * with(Fragment).
     */
    public static h_2 g0(Fragment fragment) {
        return new h_2(ImmersionBar.with(fragment));
    }

    /**
     * statusBarDarkFont(dark).
     */
    public h_2 a0(boolean dark) {
        bar.statusBarDarkFont(dark);
        return this;
    }

    /**
     * statusBarDarkFont(dark, alpha).
     */
    public h_2 b0(boolean dark, float alpha) {
        bar.statusBarDarkFont(dark, alpha);
        return this;
    }

    /**
     * keyboardEnable.
     */
    public h_2 J(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    /**
     * init.
     */
    public void B() {
        bar.init();
    }
}
