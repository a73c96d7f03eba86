/*
 * Shares the app's tagline and store listing link as text to Twitter through ShareSDK. It runs two
 * gates in turn: the app must be installed, and then ShareSDK's isClientValid must pass. Failing
 * the first shows a short toast from a string resource. Failing the second shows a long toast with
 * fixed English text, using MobSDK's context.
 */
package com.obneria.amanvpn.share;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;
import com.mob.MobSDK;

public class TwitterShare {

    private PlatformActionListener listener;

    public TwitterShare(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share() {
        if (!AppUtils.isAppInstalled("com.twitter.android")) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getResources().getString(R.string.browser_not_installed));
            return;
        }
        Platform platform = ShareSDK.getPlatform(Twitter.NAME);
        // This second check asks ShareSDK itself whether it can use the client, in addition to the
        // package check above.
        if (platform.isClientValid()) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // The link is appended to the text after two spaces, because only text is set for this
            // share.
            shareParams.setText(ActivityUtils.getTopActivity().getResources().getString(R.string.excellent_vpn_client) + "  https://play.google.com/store/apps/details?id=com.obneria.amanvpn");
            platform.setPlatformActionListener(listener);
            platform.share(shareParams);
        } else {
            // Uses MobSDK's context rather than the top activity, so this toast does not depend on
            // an activity lookup.
            Toast.makeText(MobSDK.getContext(), "Please install twitter client", Toast.LENGTH_LONG).show();

        }
    }
}
