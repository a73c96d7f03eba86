// Stand-in for XPopup under its real name; the Builder's work is in a_2.a_3.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder extends a_2.a_3 {
        public Builder(Context context) {
            super(context);
        }

        public Builder d(boolean shadowBg) {
            b(shadowBg);
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return a(popup);
        }
    }
}
