/*
 * Starts the app from launch, with sim country "us", through to SpeedV2Activity. Tests cover
 * connecting, with the system consent answered through TurActivity, and disconnecting. They also
 * cover a second tunnel replacing the first, shielding of failed addresses, the quick-settings
 * tile, drawer and settings navigation, and the gates that stop a connect: no line, refused
 * consent, a VIP line and a login timeout. toMain records how many "v1/log/up" reports exist, so
 * operates() sees only reports sent afterwards. next() drains started intents, so each check sees
 * only new starts. After each test, held logins are released, a replaced country list is restored
 * and all activity controllers are destroyed.
 */
package com.obneria.amanvpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.JsonArray;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.ShieldingCountryBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.module.service.CnpService;
import com.obneria.amanvpn.module.utils.ShieldingManager;
import com.obneria.amanvpn.ui.line.activity.LineActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.ui.mine.activity.AboutActivity;
import com.obneria.amanvpn.ui.mine.activity.AccountInfoActivity;
import com.obneria.amanvpn.ui.mine.activity.AdvertisingActivity;
import com.obneria.amanvpn.ui.mine.activity.FeedBackActivity;
import com.obneria.amanvpn.ui.mine.activity.IssueActivity;
import com.obneria.amanvpn.ui.mine.activity.LanguageActivity;
import com.obneria.amanvpn.ui.mine.activity.SetActivity;
import com.obneria.amanvpn.ui.mode.activity.SelectModeActivity;
import com.rensavel.Through;
import com.rensavel.turtle.TurActivity;
import com.rensavel.turtle.TurVpn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.api.ApiServer;

/** The main screen from the start: connect, disconnect, the tile, the drawer and the connect gates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class SpeedV2Test {
    /**
     * A new server for each test, from startApp.
     */
    private ApiServer server;
    private SpeedV2Activity main;

    @Before
    public void startApp() throws Exception {
        server = AppHost.startServer();
        AppHost.simCountry("us");
    }

    private void toMain() {
        // Allows 12 seconds from launch to reach the main screen. next() then empties the start-up
        // intents, so later next() calls return only starts the test causes.
        main = (SpeedV2Activity) AppHost.follow(AppHost.launch(), 12000);
        next();
        // Later operates() calls begin at this index.
        mark = server.requests("v1/log/up").size();
    }

    @After
    public void close() {
        Through.holdLogins(false);
        // countries is non-null only when the gates test emptied the server's country list; it is
        // put back here.
        if (countries != null) server.data().getAsJsonObject("ip").add("country_id", countries);
        // Destroyed screens leave the bus, as the app's onDestroy has it.
        for (ActivityController<?> c : AppHost.controllers) c.destroy();
        AppHost.controllers.clear();
    }

    /**
     * The server's original country list, saved only by
     * gatesNoLineRefusedConsentVipLineAndTimeout.
     */
    private JsonArray countries;
    /**
     * Number of "v1/log/up" requests when the main screen opened.
     */
    private int mark;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // 1100 ms after every click lets the screen react before the test reads it.
        AppHost.run(1100);
    }

    /** The last activity started since the previous call. */
    private static Intent next() {
        Intent last = null;
        // Pulls intents until getNextStartedActivity returns null and keeps the last one, so the
        // queue ends empty. With no start the result is null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** The operations reported since the main screen opened. */
    private List<String> operates() {
        List<String> ops = new ArrayList<>();
        // Takes the slice from mark to the current end and reads each report's "operate" field in
        // order.
        for (Map<String, String> r : server.requests("v1/log/up").subList(mark, server.requests("v1/log/up").size())) {
            ops.add(r.get("operate"));
        }
        return ops;
    }

    /** Confirms the app's VPN explanation, then answers the system consent its TurActivity asks for. */
    private void consent(int result) {
        // The app's own explanation dialog comes first; its label_text confirms it and starts
        // TurActivity.
        DialogFragment allow = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AllowCnpDialogFragment");
        allow.getView().findViewById(R.id.label_text).performClick();
        Activity tur = AppHost.follow(main, 500);
        assertTrue(tur instanceof TurActivity);
        ShadowActivity s = shadowOf(tur);
        // result is delivered to TurActivity against the intent it started for result, as if the
        // system consent screen had answered. RESULT_OK grants consent and RESULT_CANCELED refuses
        // it.
        s.receiveResult(s.getNextStartedActivityForResult().intent, result, null);
        AppHost.run(3000);
    }

    @Test
    public void connectWithConsentRunsTheTimeAndReportsThenDisconnects() {
        toMain();
        // Counts are taken before connecting, so the asserts below compare deltas rather than
        // totals that include start-up traffic.
        int starts = server.requests("log/line/start").size(), ends = server.requests("log/line/end").size();
        int peaks = server.requests("v1/log/net_peak").size();
        tap(R.id.first_icon);
        consent(Activity.RESULT_OK);

        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        assertEquals("Connected", text(R.id.tv_connect_state));
        // After three seconds connected the timer has moved off zero.
        assertNotEquals("00 : 00 : 00", text(R.id.tv_connect_time));
        assertTrue(ShadowVpnBuilder.calls.contains("dns 8.8.8.8"));
        Map<String, String> start = server.requests("log/line/start").get(starts);
        assertTrue(start.get("server_ip").startsWith("198.51.100."));
        assertEquals("0", start.get("message"));
        // Both operations are reported after opening, in any order.
        assertTrue(operates().containsAll(List.of("start_speed", "speed_ok")));

        tap(R.id.first_icon);
        AppHost.run(2000);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("Not connected", text(R.id.tv_connect_state));
        assertEquals(ends + 1, server.requests("log/line/end").size());
        assertTrue(operates().contains("close_speed"));
        // One net_peak report goes with the one disconnect.
        assertEquals(peaks + 1, server.requests("v1/log/net_peak").size());
    }

    @Test
    public void secondConnectClosesTheFirstTunnel() {
        toMain();
        // Consent counts as given, so the first tap connects without TurActivity.
        ShadowVpnService.setPrepareResult(null);
        tap(R.id.first_icon);
        AppHost.run(3000);
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        int tuns = ShadowVpnBuilder.tuns.size();

        TurVpn.getInstance().startProxy("198.51.100.12");
        AppHost.run(3000);
        assertEquals(tuns + 1, ShadowVpnBuilder.tuns.size());
        // tuns - 1 is the first tunnel, the newest one before startProxy. Its file descriptor is
        // no longer valid after the second tunnel opens.
        assertFalse(ShadowVpnBuilder.tuns.get(tuns - 1).getFileDescriptor().valid());
        tap(R.id.first_icon);
        AppHost.run(2000);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
    }

    /** The failed addresses the main screen shields, as it does on a quick disconnect, and releases on a connect. */
    @Test
    public void shieldingAddsEachCountryAndReleasesAFullyShieldedGameLine() {
        // Starts from an empty shielding list, so the list below holds only these two entries.
        LineRepository.getInstance().saveShieldingLine("[]");
        ShieldingManager shield = new ShieldingManager();
        shield.shieldLine(new SpeedLineBean("Tokyo", "198.51.100.31", "", "2", "21", "all_line", 0), "198.51.100.31", "10000");
        shield.shieldLine(new SpeedLineBean("New York", "198.51.100.11", "", "1", "11", "all_line", 0), "198.51.100.11", "10000");
        List<String> countries = new ArrayList<>();
        for (ShieldingCountryBean c : LineRepository.getInstance().getShieldingLines()) countries.add(c.getCountryId() + " " + c.getIps());
        // Each address is stored under its country as "ip:port", in shielding order: Tokyo's
        // country "2" first, then New York's "1".
        assertEquals(List.of("2 [198.51.100.31:10000]", "1 [198.51.100.11:10000]"), countries);

        LineRepository.getInstance().saveShieldingGameLine("{\"ips\":[]}");
        // A game line holds several "ip:port" pairs, joined by commas, in its ip field.
        SpeedLineBean game = new SpeedLineBean("Game Asia", "203.0.113.21:10000,203.0.113.22:10000", "", "", "51", "game_line", 0);
        shield.shieldLine(game, "203.0.113.22", "10000");
        shield.shieldLine(game, "203.0.113.21", "10000");
        assertEquals(game.getIp(), shield.filterUnshieldedGameIps(game));
        assertEquals(List.of(), LineRepository.getInstance().getShieldingGameLine().getIps());
    }

    @Test
    public void tileTogglesTheConnection() {
        toMain();
        ShadowVpnService.setPrepareResult(null);
        // setupService creates the tile service; onStartListening must run before getQsTile
        // carries a state.
        CnpService tile = Robolectric.setupService(CnpService.class);
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());

        tile.onClick();
        AppHost.run(3000);
        // The tile's label matches the line name the main screen shows.
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals(text(R.id.tv_line_name), tile.getQsTile().getLabel());

        tile.onClick();
        AppHost.run(3000);
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals("Not connected", text(R.id.tv_connect_state));
        tile.onStopListening();
    }

    @Test
    public void drawerAndSettingsOpenEachOfTheirScreens() {
        toMain();
        Class<?>[] rows = {SetActivity.class, AdvertisingActivity.class, SelectModeActivity.class, IssueActivity.class,
                FeedBackActivity.class};
        // Each round taps second_icon again and reads ShadowDialog's latest dialog, so the row is
        // clicked in the dialog that tap opened. Row i must start rows[i].
        for (int i = 0; i < rows.length; i++) {
            tap(R.id.second_icon);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(rows[i].getName(), next().getComponent().getClassName());
        }
        // SetActivity is started directly. Its three views must open account info, language and
        // about, in that order.
        Activity set = AppHost.start(new Intent(main, SetActivity.class));
        int[] ids = {R.id.second_layout, R.id.firstPrimaryText, R.id.secondPrimaryText};
        Class<?>[] screens = {AccountInfoActivity.class, LanguageActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            set.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void gatesNoLineRefusedConsentVipLineAndTimeout() {
        // Saved so close() can restore it; the empty list leaves the app with no line to connect.
        countries = server.data().getAsJsonObject("ip").getAsJsonArray("country_id");
        server.data().getAsJsonObject("ip").add("country_id", new JsonArray());
        toMain();
        int starts = server.requests("log/line/start").size();
        tap(R.id.first_icon);
        // With no line, the connect tap opens LineActivity instead of connecting.
        assertEquals(LineActivity.class.getName(), next().getComponent().getClassName());

        // The last constructor argument is 0 here and 1 for the Los Angeles line, which brings up
        // MemberDialog.
        SpeedLineBean free = new SpeedLineBean("New York", "198.51.100.11", "", "1", "11", "all_line", 0);
        BusUtils.post("country_line", free);
        AppHost.run(500);
        consent(Activity.RESULT_CANCELED);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertTrue(operates().contains("speed_authorization"));
        // A refused consent reports speed_authorization and sends no log/line/start.
        assertEquals(starts, server.requests("log/line/start").size());

        ShadowVpnService.setPrepareResult(null);
        // Only reports after this index are checked, so a start_speed from the consent attempt
        // does not count.
        int reported = operates().size();
        BusUtils.post("country_line", new SpeedLineBean("Los Angeles", "198.51.100.21", "", "1", "12", "all_line", 1));
        AppHost.run(1500);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("MemberDialog"));
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertTrue(!operates().subList(reported, operates().size()).contains("start_speed"));

        Through.holdLogins(true);
        BusUtils.post("country_line", free);
        AppHost.run(29000);
        // Still connecting at 29 seconds, while the start log with message "6" is there three
        // seconds later. This places the login timeout between 29 and 32 seconds after the post.
        assertEquals(ProxyState.CONNECTING, LineRepository.proxyState);
        AppHost.run(3000);
        assertEquals("6", server.requests("log/line/start").get(starts).get("message"));
        assertTrue(operates().contains("speed_fail"));
        assertEquals("Not connected", text(R.id.tv_connect_state));
    }
}
