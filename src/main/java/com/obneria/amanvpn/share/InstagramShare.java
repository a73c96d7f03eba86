/*
 * Shares a fixed banner image with the app's tagline to Instagram through ShareSDK, once the
 * Instagram app is confirmed to be installed. The tagline is also copied to the clipboard before
 * sharing starts. Unlike FacebookShare, this class catches no exceptions, so errors from ShareSDK
 * reach the caller.
 */
package com.obneria.amanvpn.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class InstagramShare {

    private PlatformActionListener listener;

    public InstagramShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.instagram.android")) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;
        }
        // Copies the share text to the clipboard before sharing.
        ClipboardUtils.copyText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
        // ShareDispatcher has already matched Instagram by name; this call fetches ShareSDK's own
        // platform object to share with.
        Platform platform = ShareSDK.getPlatform(Instagram.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
        // The share carries an image URL and text but no link.
        shareParams.setImageUrl("https://dl.shareapp.example/img/banner.png");
        // The listener must be set before share so that it receives the result.
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
