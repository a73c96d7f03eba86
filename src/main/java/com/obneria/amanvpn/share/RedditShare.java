/*
 * Posts the app's tagline and store listing link to Reddit through ShareSDK as a web-page share to
 * one fixed subreddit. The check for the installed app runs first and ends the call with a toast
 * when it fails. No exceptions are caught here.
 */
package com.obneria.amanvpn.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.reddit.Reddit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class RedditShare {

    private PlatformActionListener listener;

    public RedditShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.reddit.frontpage")) { // Check if the Reddit app is installed on the device
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;    // cancel
        }
        Platform platform = ShareSDK.getPlatform(Reddit.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // The title and the start of the text use the same tagline string.
        shareParams.setTitle(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
        // The link appears twice, inside the text after two spaces and again in setUrl below, so
        // it shows even where only the text is used.
        shareParams.setText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client) + "  https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
        // The subreddit is hard-coded; changing the target means editing this literal.
        shareParams.setSubreddit("exampleapp");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl("https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
