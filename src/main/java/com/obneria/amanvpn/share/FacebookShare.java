/*
 * Shares the app's store listing link to Facebook through ShareSDK as a web-page share. The quote
 * and the hashtag are both taken from the same string resource. If the Facebook app is not
 * installed, it shows a short toast and returns before touching ShareSDK. Otherwise the caller's
 * listener receives the outcome of the share.
 */
package com.obneria.amanvpn.share;

import android.util.Log;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.module.utils.ToastHelper;

public class FacebookShare {

    private PlatformActionListener listener;

    public FacebookShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.facebook.katana")) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;
        }

        // Any Throwable thrown inside this block, from ShareSDK or from the resource lookups, is
        // logged and its message shown in a dark toast instead of reaching the caller.
        try {
            // Create an instance of Facebook platform
            Platform platform = ShareSDK.getPlatform(Facebook.NAME);

            // Create share parameters object
            Platform.ShareParams shareParams = new Platform.ShareParams();

            // Set the link to be shared
            shareParams.setUrl("https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
            // Set the share type to webpage
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setQuote(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
            // The hashtag reuses the text of the quote.
            shareParams.setHashtag(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client));
            // The listener is attached before share runs, so the outcome callbacks are in place
            // when sharing starts.
            platform.setPlatformActionListener(listener);
            // Perform the share action
            platform.share(shareParams);
        } catch (Throwable e) {
            Log.e("ShareSDK", "shareWebPage catch: " + e);
            ToastHelper.showDarkToastWithIcon(e.getMessage());
        }
    }
}
