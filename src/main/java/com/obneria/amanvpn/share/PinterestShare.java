/*
 * Shares the app's tagline, a banner image and the store listing link to Pinterest through
 * ShareSDK. If the Pinterest app is not installed, it shows a short toast and stops. No exceptions
 * are caught here.
 */
package com.obneria.amanvpn.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.pinterest.Pinterest;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class PinterestShare {

    private PlatformActionListener listener;

    public PinterestShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.pinterest")) { // Check if the Pinterest app is installed on the device
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;    // cancel
        }
        Platform platform = ShareSDK.getPlatform(Pinterest.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
        // Both an image URL and the store link are set, so the pin carries the banner and points
        // at the listing.
        shareParams.setImageUrl("https://dl.shareapp.example/img/banner.png");
        shareParams.setUrl("https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
        // The caller's listener receives success, error or cancel from ShareSDK.
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
