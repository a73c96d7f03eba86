// Stand-in for blankj AndroidUtilCode ToastUtils under its real name: shows an Android Toast on the main thread. The served
// one puts the text into a view of its own (Toast.setView), where the Robolectric host's toast record does not read it;
// this one makes the toast from the text (Toast.makeText), so the host reads the text of each toast shown.
package com.blankj.utilcode.util;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private String mode;
    private int leftIcon;

    public static ToastUtils make() {
        return new ToastUtils();
    }

    /**
     * "dark": light text on a dark background.
     */
    public ToastUtils setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public ToastUtils setLeftIcon(int resId) {
        leftIcon = resId;
        return this;
    }

    public void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, this);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, null);
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getString(resId));
    }

    public static void showLong(CharSequence text) {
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
