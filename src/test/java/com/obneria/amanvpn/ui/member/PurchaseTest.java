/*
 * Robolectric tests of buying a VIP package on the member and guide screens, reached from the main
 * screen after the launcher start. BillingStandIn sets what the next billing flow answers, and
 * ApiServer records each order, notify and pay-log request. Each check pairs a billing outcome
 * with the requests it caused and the VIP flag in UserStore. Notify counts add up across one test,
 * so its steps must run in order.
 */
package com.obneria.amanvpn.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.ui.member.activity.GuideMemberActivity;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.obneria.amanvpn.ui.member.activity.OrderRecordActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import standin.api.ApiServer;

/** VIP purchase from the main screen's upgrade entry, with the billing and API stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Set by mainScreen, then read for recorded requests and edited to change what the server
     * answers.
     */
    private ApiServer server;

    /**
     * Starts the server and resets billing before launching, so no completed purchase carries over
     * from another test.
     */
    private Activity mainScreen() throws Exception {
        server = AppHost.startServer();
        BillingStandIn.reset();
        AppHost.simCountry("us");
        return AppHost.follow(AppHost.launch(), 12000);
    }

    private Activity buy(Activity screen) {
        screen.findViewById(R.id.submit_type).performClick();
        return AppHost.follow(screen, 3000);
    }

    /**
     * Field of the newest request in the list; an empty list throws IndexOutOfBoundsException.
     */
    private static String last(List<Map<String, String>> requests, String field) {
        return requests.get(requests.size() - 1).get(field);
    }

    /**
     * Finds the controller that created this activity and drives it through pause, stop and
     * destroy; an activity with no controller in the list throws NoSuchElementException.
     */
    private static void destroy(Activity activity) {
        AppHost.controllers.stream().filter(c -> c.get() == activity).findFirst().get().pause().stop().destroy();
    }

    private Activity openMember(Activity main) {
        main.findViewById(R.id.title_text).performClick();
        return AppHost.follow(main, 3000);
    }

    @Test
    public void purchaseMakesVipOnlyWhenCompletedAndVerified() throws Exception {
        Activity main = mainScreen();
        // First through the non-member popup the main screen shows, later through the upgrade entry.
        AppHost.dialog(main, "AmanVipDialogFragment").getDialog().findViewById(R.id.image_view).performClick();
        Activity member = AppHost.follow(main, 3000);
        assertTrue(member instanceof MemberActivity);
        assertEquals(3, ((RecyclerView) member.findViewById(R.id.rv_package)).getAdapter().getItemCount());
        Banner<?, ?> banner = member.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getRealCount());

        // Billing answers unpaid: the app's failure path, no notify, no VIP.
        buy(member);
        assertEquals("vip_month", last(server.requests("v3/order/order"), "pak_sn"));
        assertTrue(server.requests("v3/notify/google").isEmpty());
        assertEquals("1", last(server.requests("api/log/pay"), "code"));
        assertEquals(member.getString(R.string.cancel), AppHost.toastText());
        assertTrue(member.findViewById(R.id.submit_type).isEnabled());
        assertEquals(0, UserStore.getInstance().getUser().getIsVip());

        // Completed in Play but never confirmed to the server: notify refused, no VIP.
        BillingStandIn.completeNextPurchase();
        buy(member);
        assertEquals(1, server.requests("v3/notify/google").size());
        assertEquals(0, UserStore.getInstance().getUser().getIsVip());

        // Leaving as a non-VIP offers the rewarded-ad dialog.
        member.findViewById(R.id.back_image).performClick();
        // Robolectric runs onDestroy only when a controller drives it, so the screen is destroyed
        // here before the main screen is checked for the ad dialog.
        destroy(member);
        AppHost.run(500);
        assertNotNull(AppHost.dialog(main, "VipAdDialog").getDialog());

        member = openMember(main);
        // The completed purchase is handed to the server to verify, so this second notify
        // succeeds, the pay log gets code 0 and the user becomes VIP.
        server.verifyPurchase(BillingStandIn.completeNextPurchase());
        buy(member);
        assertEquals(2, server.requests("v3/notify/google").size());
        assertEquals("0", last(server.requests("api/log/pay"), "code"));
        assertEquals(1, UserStore.getInstance().getUser().getIsVip());
        assertNotNull(AppHost.dialog(member, "BindEmailDialogFragment").getDialog());

        member.findViewById(R.id.order_text).performClick();
        Activity orders = AppHost.follow(member, 2000);
        assertTrue(orders instanceof OrderRecordActivity);
        // The order list shows one row for each order request made in this test.
        assertEquals(server.requests("v3/order/order").size(),
                ((BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.recycler_view)).getAdapter()).getData().size());
        assertTrue(AppHost.describe(orders).contains("1 Month"));
    }

    @Test
    public void guideCancelOpensPayIssueDialogAndItsFormReachesServer() throws Exception {
        Activity main = mainScreen();
        GuideMemberActivity.start(main);
        Activity guide = AppHost.follow(main, 3000);
        // The guide screen lists two packages, while the member screen lists three.
        assertEquals(2, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Billing was reset and nothing was completed, so this buy is cancelled and the pay
        // feedback dialog appears.
        buy(guide);

        AppHost.dialog(guide, "PayFeedbackDialog").getDialog().findViewById(R.id.labelText).performClick();
        AppHost.run(500);
        android.app.Dialog form = AppHost.dialog(guide, "FeedbackFormDialog").getDialog();
        ((EditText) form.findViewById(R.id.title_input)).setText("me@example.com");
        ((EditText) form.findViewById(R.id.content_input)).setText("Charged twice");
        form.findViewById(R.id.submitButton).performClick();
        AppHost.run(2000);
        assertEquals("Charged twice", last(server.requests("api/up/feedback_pay"), "content"));
    }

    @Test
    public void buyWithNoPackageListedStaysOnEachScreen() throws Exception {
        Activity main = mainScreen();
        // The package list is empty only while both screens load and is then restored, so each
        // screen holds an empty list when buy is tapped.
        JsonArray packages = server.data().getAsJsonArray("packages");
        server.data().add("packages", new JsonArray());
        Activity member = openMember(main);
        GuideMemberActivity.start(main);
        Activity guide = AppHost.follow(main, 3000);
        server.data().add("packages", packages);
        for (Activity screen : new Activity[]{member, guide}) assertFalse(buy(screen).isFinishing());
    }
}
