// Stand-in for XPopup (obfuscated name a_2), with its Builder as a_2.a_3.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class a_2 {
    public static class a_3 {
        private Boolean shadowBg;

        public a_3(Context context) {
        }

        /**
         * hasShadowBg: whether the screen behind the popup is dimmed.
         */
        public a_3 b(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        /**
         * asCustom: the popup, with this builder's settings.
         */
        public BasePopupView a(BasePopupView popup) {
            if (shadowBg != null) popup.setShadowBg(shadowBg);
            return popup;
        }
    }
}
