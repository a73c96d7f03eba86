package com.obneria.amanvpn.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ui.member.activity.GuideMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiServer;

/** The older start with the server's pay guidance on: a non-VIP lands on the guide screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideMemberTest {

    @Test
    public void payGuidanceLeadsANonVipToTheGuideWithEachTextInItsPlace() throws Exception {
        ApiServer server = AppHost.startServer();
        // A string "1", set before the start so the start reads it.
        server.data().getAsJsonObject("config").addProperty("pay_guidance_open", "1");
        Activity guide = AppHost.olderStart(10000);
        assertTrue(AppHost.describe(guide), guide instanceof GuideMemberActivity);
        // name, sub-name, then the price symbol and price
        assertTrue(AppHost.describe(guide), AppHost.describe(guide).contains("1 Month\n  Billed monthly\n  $\n  4.99"));

        // Only the chosen package looks chosen, and a tap moves that look.
        RecyclerView rows = guide.findViewById(R.id.recyclerView);
        // Colour of the chosen row's background. It must differ from the unchosen row's colour for
        // the later checks to mean anything.
        int chosen = AppHost.fill(rows.getChildAt(0).findViewById(R.id.container_layout).getBackground());
        assertNotEquals(chosen, AppHost.fill(rows.getChildAt(1).findViewById(R.id.container_layout).getBackground()));
        rows.getChildAt(1).performClick();
        // Lets the tap redraw both rows before their colours are compared.
        AppHost.run(500);
        assertEquals(chosen, AppHost.fill(rows.getChildAt(1).findViewById(R.id.container_layout).getBackground()));
        assertNotEquals(chosen, AppHost.fill(rows.getChildAt(0).findViewById(R.id.container_layout).getBackground()));
    }
}
