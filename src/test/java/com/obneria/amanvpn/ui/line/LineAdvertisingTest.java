/*
 * Checks that a preview tap sends a reward request only once ads are being served. With no ads,
 * eleven seconds after the tap the server has logged no "v3/reward/video" request. After
 * AdStandIn.serveAds(true), the same tap sends a request with id "3", and the stored user ends up
 * with isVip 1.
 */
package com.obneria.amanvpn.ui.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdStandIn;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.ui.line.activity.AdvertisingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiServer;

/** The other version's rewarded-ads screen, started by its intent (nothing leads there). */
@RunWith(RobolectricTestRunner.class)
public class LineAdvertisingTest {

    @Test
    public void rewardClaimedOnlyWhenAnAdIsServed() throws Exception {
        Activity main = AppHost.toMainScreen();
        ApiServer server = AppHost.server;
        AdvertisingActivity.start(main);
        Activity ads = AppHost.follow(main, 2000);
        ads.findViewById(R.id.previewButton).performClick();
        // Eleven seconds pass before the check, so a request sent late after the first tap would
        // still be logged in time to fail the emptiness assert.
        AppHost.run(11000);
        assertTrue(server.requests("v3/reward/video").isEmpty());

        AdStandIn.serveAds(true);
        // Ads are switched on and time is advanced before the second tap, so the request below can
        // only come from that tap.
        AppHost.run(1100);
        ads.findViewById(R.id.previewButton).performClick();
        AppHost.run(3000);
        // get(0) is the request from the second tap, because the earlier assert proved the log was
        // empty before it.
        assertEquals("3", server.requests("v3/reward/video").get(0).get("id"));
        assertEquals(1, UserStore.getInstance().getUser().getIsVip());
    }
}
