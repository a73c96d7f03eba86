/*
 * Routes a share request to the per-service sharer by comparing the chosen ShareSDK platform's
 * name with each service's NAME constant. Each match builds a new sharer with the same listener
 * and calls its share. A platform whose name matches none of the six does nothing.
 */
package com.obneria.amanvpn.share;

import android.app.Activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.pinterest.Pinterest;
import cn.sharesdk.reddit.Reddit;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.whatsapp.WhatsApp;

public class ShareDispatcher {


    private PlatformActionListener listener;
    private Platform platform;

    public ShareDispatcher(Activity activity, Platform platform, PlatformActionListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    /**
     * platform and its name must be non-null, since getName() is called and then equals is invoked
     * on its result. The branches are exclusive, so at most one sharer runs.
     */
    public void share() {

        if (platform.getName().equals(Facebook.NAME)) {
            new FacebookShare(listener).share();
        } else if (platform.getName().equals(Twitter.NAME)) {
            new TwitterShare(listener).share();
        } else if (platform.getName().equals(Instagram.NAME)) {
            new InstagramShare(listener).share();
        } else if (platform.getName().equals(Pinterest.NAME)) {
            new PinterestShare(listener).share();
        } else if (platform.getName().equals(WhatsApp.NAME)) {
            new WhatsAppShare(listener).share();
        } else if (platform.getName().equals(Reddit.NAME)) {
            new RedditShare(listener).share();
        }
    }

}
