/*
 * Robolectric tests that start StartActivity directly, with the agreement flag and session set in
 * AppPrefs, then check what it asked of ApiServer and where it went next. Request counts are taken
 * before each start so that only that run's requests are compared.
 */
package com.obneria.amanvpn.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedActivity;
import com.obneria.amanvpn.ui.start.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import android.widget.TextView;

import standin.api.ApiServer;

/** The older start screen, started by its intent: agreement, init, login, then SpeedActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Prefs are written before the activity starts so that its first read sees them.
     */
    private static Activity start(boolean agreed, String session) throws Exception {
        AppHost.startServer();
        AppHost.simCountry("us");
        AppPrefs.getInstance().setAgreement(agreed);
        AppPrefs.getInstance().setSession(session);
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
    }

    @Test
    public void declinedAgreementExitsBeforeInit() throws Exception {
        ApiServer server = AppHost.startServer();
        // Counted before starting, so the later equality means this start sent no config request.
        int inits = server.requests("v3/index/config").size();
        Activity start = start(false, "");
        AppHost.run(2000);

        DialogFragment agreement = AppHost.dialog(start, "AgreementDialog");
        assertNotNull("the animation ends in the agreement", agreement);
        agreement.getDialog().findViewById(R.id.cancelButton).performClick();
        AppHost.run(1000);

        assertTrue(start.isFinishing());
        assertEquals(inits, server.requests("v3/index/config").size());
        assertTrue(!AppPrefs.getInstance().isAgreementAccepted());
    }

    @Test
    public void refusedSessionCode2000OpensLogin() throws Exception {
        ApiServer server = AppHost.startServer();
        int autoLogins = server.requests("v3/login/auto").size();
        // With a non-empty session the start sends one auto-login. The checks below expect it to
        // be refused, the login screen to start next and the session to be cleared.
        Activity start = start(true, "stale-session");

        AppHost.run(4000);

        assertEquals(autoLogins + 1, server.requests("v3/login/auto").size());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppPrefs.getInstance().getSession());
    }

    @Test
    public void vipOnlyLineForNonVipShows3001Dialog() throws Exception {
        ApiServer server = AppHost.startServer();
        Activity front = AppHost.follow(start(true, ""), 8000);
        assertTrue(AppHost.describe(front), front instanceof SpeedActivity);

        // The server now keeps the first country's lines for VIP members; the visitor presses START.
        server.data().getAsJsonObject("lines").getAsJsonObject("lines").getAsJsonArray("ens")
                .get(0).getAsJsonObject().addProperty("is_vip", 1);
        // prepare returns null, so the tap goes on to connecting.
        ShadowVpnService.setPrepareResult(null);
        front.findViewById(R.id.btn_speed).performClick();
        AppHost.run(3000);

        assertNotNull(AppHost.dialog(front, "MemberDialog"));
        // The member dialog is shown and the button keeps its START text, so no connect began.
        assertEquals("START", ((TextView) front.findViewById(R.id.btn_speed)).getText().toString());
    }
}
