/*
 * Sends the app's tagline with the store listing link appended as plain text to WhatsApp through
 * ShareSDK. If the WhatsApp app is not installed, it shows a short toast and returns. The caller's
 * listener receives the share result, and no exceptions are caught here.
 */
package com.obneria.amanvpn.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.whatsapp.WhatsApp;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class WhatsAppShare {

    private PlatformActionListener listener;

    public WhatsAppShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.whatsapp")) { // Check if the WhatsApp app is installed on the device
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;    // cancel
        }
        Platform platform = ShareSDK.getPlatform(WhatsApp.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Only text is set, so the link must live inside it, separated by two spaces.
        shareParams.setText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client) + "  https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
        // The listener is attached before share so that the result reaches the caller.
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
