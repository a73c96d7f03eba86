/*
 * Tests the coupon screen and the rewarded-ad screen, reusing MineScreensTest's find, open and tap
 * to reach views by their shown texts. coupons goes to the main screen and starts CouponActivity
 * from it, and redeem types a code into the CouponDialog and confirms. Each test starts a new
 * server and checks the requests the app sent to it. AdStandIn.serveAds switches whether ads are
 * served, and AppHost.run waits the given milliseconds so loads and replies finish.
 */
package com.obneria.amanvpn.mine;

import static com.obneria.amanvpn.mine.MineScreensTest.find;
import static com.obneria.amanvpn.mine.MineScreensTest.open;
import static com.obneria.amanvpn.mine.MineScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.ui.mine.activity.CouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.ads.AdStandIn;

import standin.api.ApiServer;

/** Coupons (no row leads there yet: started by its intent) and the rewarded ads from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class CouponRewardTest {

    static Activity coupons() throws Exception {
        Activity main = AppHost.toMainScreen();
        CouponActivity.start(main);
        // Allows up to 2 s for the coupon screen that start opened to come to front.
        return AppHost.follow(main, 2000);
    }

    static void redeem(Activity coupons, String code) {
        tap(coupons, "CD-Key");
        // The dialog opened by the CD-Key tap is found by its tag, CouponDialog.
        Dialog d = AppHost.dialog(coupons, "CouponDialog").getDialog();
        ((EditText) d.findViewById(R.id.inputField)).setText(code);
        d.findViewById(R.id.confirmButton).performClick();
        // Waits 1.5 s so the server's reply, a toast or a list update, has arrived before the
        // caller checks.
        AppHost.run(1500);
    }

    @Test
    public void tabsListTheirCoupons() throws Exception {
        ApiServer server = AppHost.startServer();
        redeem(coupons(), "WELCOME7");
        Activity page = coupons();
        // Index of the next coupon_list request, so get(listed) reads the one sent when the view
        // switches to tab index 2.
        int listed = server.requests("api/coupon/coupon_list").size();
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        AppHost.run(1500);
        // The tab at index 2 asks for list type "3".
        assertEquals("3", server.requests("api/coupon/coupon_list").get(listed).get("type"));
        ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.run(500);
        // The coupon redeemed above appears as "Welcome gift" on the tab at index 1.
        assertNotNull(AppHost.describe(page), find(page.getWindow().getDecorView(), "Welcome gift"));
    }

    @Test
    public void usedCouponIsRefused() throws Exception {
        ApiServer server = AppHost.startServer();
        Activity page = coupons();
        redeem(page, "WELCOME7");
        assertEquals("WELCOME7", server.requests("api/coupon/ex_coupon").get(0).get("code"));
        redeem(page, "WELCOME7");
        assertEquals("This coupon has already been used", AppHost.toastText());
        // A refused code leaves the coupon dialog open.
        assertNotNull(AppHost.dialog(page, "CouponDialog"));
    }

    @Test
    public void rewardClaimedOnlyWhenAnAdIsServed() throws Exception {
        ApiServer server = AppHost.startServer();
        Activity ads = open(AppHost.toMainScreen(), "Watch ads for free time");
        ads.findViewById(R.id.previewButton).performClick();
        // With no ad served, nothing is claimed even 11 s after the tap.
        AppHost.run(11000);
        assertTrue(server.requests("v3/reward/video").isEmpty());

        AdStandIn.serveAds(true);
        AppHost.run(1100);
        ads.findViewById(R.id.previewButton).performClick();
        AppHost.run(3000);
        // After ads are served, the claim sends id "3" and is_ok "1", and the stored user's
        // getIsVip becomes 1.
        assertEquals("3", server.requests("v3/reward/video").get(0).get("id"));
        assertEquals("1", server.requests("v3/reward/video").get(0).get("is_ok"));
        assertEquals(1, UserStore.getInstance().getUser().getIsVip());

        // The second ad, already loaded, is claimed once too.
        AppHost.run(1100);
        ads.findViewById(R.id.previewButton).performClick();
        AppHost.run(3000);
        assertEquals(2, server.requests("v3/reward/video").size());
    }

    @Test
    public void aCachedAdIsShownWithNoLaterNotReadyToast() throws Exception {
        AdStandIn.serveAds(true);
        Activity ads = open(AppHost.toMainScreen(), "Watch ads for free time");
        AppHost.run(1100);
        ads.findViewById(R.id.previewButton).performClick();
        AppHost.run(11000);
        // Serving is switched off again before the toast check.
        AdStandIn.serveAds(false);
        // A cached ad was shown, so the not-ready text tv_reward must not be the last toast.
        assertNotEquals(ads.getString(R.string.tv_reward), AppHost.toastText());
    }
}
