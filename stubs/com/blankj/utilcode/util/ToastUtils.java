// Stand-in for blankj AndroidUtilCode ToastUtils (members under their obfuscated names): shows an Android Toast on the main thread.
package com.blankj.utilcode.util;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private String mode;
    private int leftIcon;

    /**
     * make.
     */
    public static ToastUtils o() {
        return new ToastUtils();
    }

    /**
     * setMode ("dark": light text on a dark background).
     */
    public ToastUtils q(String mode) {
        this.mode = mode;
        return this;
    }

    /**
     * setLeftIcon.
     */
    public ToastUtils r(int resId) {
        leftIcon = resId;
        return this;
    }

    /**
     * show.
     */
    public void u(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, this);
    }

    /**
     * showShort.
     */
    public static void y(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, null);
    }

    /**
     * showShort.
     */
    public static void z(CharSequence text) {
        y(text);
    }

    /**
     * showShort(resId).
     */
    public static void x(int resId) {
        y(Utils.getApp().getString(resId));
    }

    /**
     * showLong.
     */
    public static void w(CharSequence text) {
        show(text, Toast.LENGTH_LONG, null);
    }

    private static void show(CharSequence text, int duration, ToastUtils style) {
        ThreadUtils.runOnUiThread(() -> {
            Toast toast = Toast.makeText(Utils.getApp(), text, duration);
            if (style != null && ("dark".equals(style.mode) || style.leftIcon != 0)) {
                TextView view = new TextView(Utils.getApp());
                view.setText(text);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(0xE6333333);
                view.setPadding(24, 16, 24, 16);
                view.setCompoundDrawablePadding(12);
                view.setCompoundDrawablesWithIntrinsicBounds(style.leftIcon, 0, 0, 0);
                toast.setView(view);
            }
            toast.show();
        });
    }
}
