package helper;

import com.obneria.amanvpn.analytics.LineMgr;

/**
 * The countries to look lines up in, kept for the protocol in use.
 */
public class CountryLookup {
    /**
     * After a protocol change: fetches the line files that are newer than the stored ones.
     */
    public static void update() {
        // Keeps no state here; each call goes straight to LineMgr.
        LineMgr.getInstance().checkLineUpdates(false);
    }
}
