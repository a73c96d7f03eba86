// Stand-in for XPopup: its Builder hands the popup on with the builder's settings.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private Boolean shadowBg;

        public Builder(Context context) {
        }

        /**
         * Whether the screen behind the popup is dimmed.
         */
        public Builder hasShadowBg(Boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        /**
         * The popup, with this builder's settings.
         */
        public BasePopupView asCustom(BasePopupView popup) {
            if (shadowBg != null) popup.setShadowBg(shadowBg);
            return popup;
        }
    }
}
