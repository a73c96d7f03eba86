// Test switch of the ShareSDK stand-in: shares end cancelled (no share app to hand them to) unless a test calls completeShares(true).
package cn.sharesdk.framework;

public final class ShareStandIn {

    static boolean completeShares;

    private ShareStandIn() {
    }

    /** Only a test calls this; while true, every share reports onComplete. */
    public static void completeShares(boolean complete) {
        completeShares = complete;
    }
}
