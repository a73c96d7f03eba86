// Stand-in for blankj AndroidUtilCode BarUtils (obfuscated name e_2).
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    private static final int KEY_OFFSET = -123;

    /**
     * addMarginTopEqualStatusBarHeight: once per view.
     */
    public static void a(View view) {
        if (view == null || view.getTag(KEY_OFFSET) != null) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin + statusBarHeight(), lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
        view.setTag(KEY_OFFSET, true);
    }

    private static int statusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
