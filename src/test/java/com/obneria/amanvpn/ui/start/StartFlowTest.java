/*
 * Robolectric tests of the launch through AppHost.launch, which starts at StartV2Activity, against
 * ApiServer. They vary the SIM country and make chosen endpoints fail once, then check the screen
 * reached, the requests made and the prefs written. Counts taken before launch keep earlier
 * requests out of each comparison.
 */
package com.obneria.amanvpn.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.ui.start.activity.StartV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.api.ApiServer;

/** The shipped start: AQApplication, then StartV2Activity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void onlineStartShowsSplashThenMainScreenWithSession() throws Exception {
        ApiServer server = AppHost.startServer();
        int autoLogins = server.requests("v3/login/auto").size();
        AppHost.simCountry("us");
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof StartV2Activity);
        assertNotNull(splash.findViewById(com.obneria.amanvpn.R.id.svga_image));

        Activity front = AppHost.follow(splash, 12000);

        assertTrue(AppHost.describe(front), front instanceof SpeedV2Activity);
        assertEquals(autoLogins + 1, server.requests("v3/login/auto").size());
        // A successful start fetched the line data file and stored a session.
        assertFalse(server.requests("lines/lines_data.json").isEmpty());
        assertFalse(AppPrefs.getInstance().getSession().isEmpty());
    }

    @Test
    public void lineFilesAnsweringAnErrorCrashNothing() throws Exception {
        ApiServer server = AppHost.startServer();
        // Each of the four line files fails once; the start must still reach SpeedV2Activity with
        // no crash recorded.
        for (String file : new String[]{"data", "video", "game", "p2p"}) server.failNext("lines/lines_" + file + ".json");
        AppHost.simCountry("us");
        assertEquals(List.of(), AppHost.crashes(() -> assertTrue(AppHost.follow(AppHost.launch(), 12000) instanceof SpeedV2Activity)));
    }

    @Test
    public void restrictedSimCountryStopsAtAreaTip() throws Exception {
        ApiServer server = AppHost.startServer();
        int autoLogins = server.requests("v3/login/auto").size();
        // With a cn SIM the start stops on the area tip dialog and sends no auto-login.
        AppHost.simCountry("cn");

        Activity front = AppHost.follow(AppHost.launch(), 12000);

        assertTrue(front instanceof StartV2Activity);
        assertNotNull(((FragmentActivity) front).getSupportFragmentManager().findFragmentByTag("AreaTipDialog"));
        assertEquals(autoLogins, server.requests("v3/login/auto").size());
    }

    @Test
    public void failedIpLookupRetriesOnceOnBackupHost() throws Exception {
        ApiServer server = AppHost.startServer();
        int lookups = server.requests("ip").size();
        // Only the first ip lookup fails. The count rising by two means exactly one retry, after
        // which the flag reads false and the start goes on.
        server.failNext("ip");
        AppHost.simCountry("us");

        Activity front = AppHost.follow(AppHost.launch(), 12000);

        assertEquals(lookups + 2, server.requests("ip").size());
        assertFalse(AppPrefs.getInstance().isDomainMyIp());
        assertTrue(front instanceof SpeedV2Activity);
    }

    @Test
    public void failedLookupOnBackupHostOpensTheMainScreenOnce() throws Exception {
        ApiServer server = AppHost.startServer();
        // The flag starts false, which is the state the previous test shows after a retry, so the
        // single failing lookup here is made with it already false.
        AppPrefs.getInstance().setDomainMyIp(false);
        server.failNext("ip");
        AppHost.simCountry("us");
        // Controllers from earlier in the test are skipped by counting from this index.
        int started = AppHost.controllers.size();

        AppHost.follow(AppHost.launch(), 12000);

        // The failure opens the main screen at once; the countdown, ending later, opens no second one.
        assertEquals(1, AppHost.controllers.subList(started, AppHost.controllers.size()).stream()
                .filter(c -> c.get() instanceof SpeedV2Activity).count());
    }
}
