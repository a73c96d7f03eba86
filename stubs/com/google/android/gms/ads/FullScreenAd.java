// Stand-in base of the full-screen ads (app open, interstitial, rewarded): a served ad plays once.
package com.google.android.gms.ads;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Shows, hands out the reward (if any), then closes; a second show fails. */
    protected void play(Runnable reward) {
        FullScreenContentCallback callback = fullScreenContentCallback != null
                ? fullScreenContentCallback : new FullScreenContentCallback() {
        };
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdStandIn.DOMAIN));
            return;
        }
        shown = true;
        // Show and dismiss both run inside the show call; the SDK reports them later, once the
        // user closes the ad.
        callback.onAdShowedFullScreenContent();
        if (reward != null) {
            reward.run();
        }
        callback.onAdDismissedFullScreenContent();
    }
}
