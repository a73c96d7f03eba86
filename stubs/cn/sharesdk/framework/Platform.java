// Stand-in for ShareSDK's platform: share() reports onCancel to the listener, or onComplete while ShareStandIn says so.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The app itself checks that the platform's app is installed before it asks. */
    public boolean isClientValid() {
        // Always true in this stub, whereas ShareSDK's Platform reports whether the platform's own
        // app is installed.
        return true;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is sent anywhere here: the listener hears at once, on the calling thread, of a
     * cancel or of completion with the set params as its result.
     */
    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (ShareStandIn.completeShares) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>(params.values));
        } else {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    public static class ShareParams {

        final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setQuote(String quote) {
            values.put("quote", quote);
        }

        public void setHashtag(String hashtag) {
            values.put("hashtag", hashtag);
        }

        public void setSubreddit(String subreddit) {
            values.put("subreddit", subreddit);
        }
    }
}
