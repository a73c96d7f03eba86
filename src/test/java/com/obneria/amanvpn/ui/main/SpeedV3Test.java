/*
 * Robolectric tests that drive SpeedV3Activity through its own views and dialogs, with
 * ShadowVpnBuilder in place of the tunnel builder and an ApiServer from AppHost recording each API
 * request. Each test first runs the launcher start through AppHost, destroys every screen from it
 * that is still alive, then starts SpeedV3Activity and answers the traffic agreement dialog it
 * shows. Checks read shared app state (LineRepository.proxyState, the protocol, MMKV) and the
 * server's recorded request fields, so each action is followed by AppHost.run before its check.
 */
package com.obneria.amanvpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.ui.line.activity.GameLineActivity;
import com.obneria.amanvpn.ui.line.activity.LineActivity;
import com.obneria.amanvpn.ui.main.activity.speedv3.SpeedV3Activity;
import com.obneria.amanvpn.ui.mode.activity.SelectProtocolActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.util.List;
import java.util.Map;

import standin.api.ApiServer;

/** The other version's main screen, started by its intent after the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class SpeedV3Test {

    /** The launcher's start (session, line files), then SpeedV3Activity in a cleared task. */
    private static Activity speedV3() {
        // The launcher start runs first so the session and line data exist. Each activity it
        // created that is not yet destroyed is then paused, stopped and destroyed, leaving
        // SpeedV3Activity as the only live screen.
        AppHost.simCountry("us");
        AppHost.follow(AppHost.launch(), 12000);
        for (ActivityController<?> c : AppHost.controllers) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Robolectric's VpnService.prepare then returns null, which means permission is already
        // held, so a connect goes on without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SpeedV3Activity.class));
    }

    /**
     * Works on whichever dialog was shown last, so it must run while the wanted dialog is the
     * newest; a missing dialog or view id ends in a NullPointerException.
     */
    private static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        AppHost.run(500);
    }

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return AppHost.follow(from, 1500);
    }

    private static String state(Activity main) {
        return ((TextView) main.findViewById(R.id.tv_connect_state)).getText().toString();
    }

    /**
     * Fields of the newest recorded line_list request; with none recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static Map<String, String> lastLineList(ApiServer server) {
        List<Map<String, String>> r = server.requests("api/server/line_list");
        return r.get(r.size() - 1);
    }

    @Test
    public void connectsOverBothProtocolsAndSwitchesWhileConnected() throws Exception {
        ApiServer server = AppHost.startServer();
        Activity main = speedV3();
        // Confirming the traffic agreement is what stores AGREE_TRAFFIC as true.
        clickInDialog(R.id.tv_confirm);
        assertTrue(MMKV.defaultMMKV().decodeBool("AGREE_TRAFFIC", false));

        // NINE: a recommended line from the line hub, fetched and connected.
        Activity lines = open(main, R.id.btn_country);
        assertTrue(lines instanceof LineActivity);
        lines.findViewById(R.id.tv_recommend_auto).performClick();
        AppHost.run(4000);
        assertTrue(lines.isFinishing());
        // The recommended line was fetched with the protocol in use at that moment.
        assertEquals("nine", lastLineList(server).get("protocol"));
        assertEquals(AppHost.describe(main), ProxyState.CONNECTED, LineRepository.proxyState);
        assertEquals("Connected", state(main));

        // The same button toggles: one tap disconnects, the next connects again.
        main.findViewById(R.id.iv_connect).performClick();
        AppHost.run(3000);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        main.findViewById(R.id.iv_connect).performClick();
        AppHost.run(4000);
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);

        // Switching the protocol while connected asks first, then disconnects and clears the line.
        Activity protocol = AppHost.start(new Intent(main, SelectProtocolActivity.class));
        ImageView nine = protocol.findViewById(R.id.nine_check), wireGuard = protocol.findViewById(R.id.wire_guard_check);
        // The fill colours of the two check images show which protocol looks chosen; nine's colour
        // is taken now, and wireguard's must differ from it.
        int chosen = AppHost.fill(nine.getDrawable());
        assertNotEquals(chosen, AppHost.fill(wireGuard.getDrawable()));
        protocol.findViewById(R.id.wireGuardCard).performClick();
        AppHost.run(500);
        // Tapping the card while connected only opens a confirm dialog, so the protocol is still
        // unchanged here.
        assertEquals("nine", LineRepository.getInstance().getProtocol());
        clickInDialog(R.id.tv_confirm);
        AppHost.run(3000);
        assertEquals("wireguard", LineRepository.getInstance().getProtocol());
        assertTrue(protocol.findViewById(R.id.wireGuardCard).isSelected());
        assertEquals(chosen, AppHost.fill(wireGuard.getDrawable()));
        assertNotEquals(chosen, AppHost.fill(nine.getDrawable()));
        // The confirmed switch also disconnected and cleared the chosen line, so the line name
        // shows its empty-state text.
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("Select line", ((TextView) main.findViewById(R.id.tv_line_name)).getText().toString());

        // WireGuard: a game line through the game list.
        lines = open(main, R.id.btn_country);
        Activity games = open(lines, R.id.tv_recommend_game);
        assertTrue(games instanceof GameLineActivity);
        AppHost.run(500);
        ((androidx.recyclerview.widget.RecyclerView) games.findViewById(R.id.list_view)).getChildAt(0).performClick();
        AppHost.run(4000);
        Map<String, String> asked = lastLineList(server);
        assertEquals("wireguard", asked.get("protocol"));
        assertEquals("game", asked.get("type"));
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        assertEquals("Connected", state(main));
        main.findViewById(R.id.iv_connect).performClick();
        AppHost.run(3000);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("Not connected", state(main));
    }

    @Test
    public void lineResultAfterTheProtocolClearedTheLineIsDropped() throws Exception {
        AppHost.startServer();
        Activity main = speedV3();
        clickInDialog(R.id.tv_confirm);
        // Both events are posted with no run between them; the test expects that running them
        // throws nothing and that the posted Tokyo line does not end up on the screen.
        assertEquals(List.of(), AppHost.crashes(() -> {
            BusUtils.post("country_line", new SpeedLineBean("Tokyo", "", "", "2", "21", "all_line", 0));
            LiveDataBus.get().with("switching_protocols").postValue(true);
            AppHost.run(3000);
        }));
        assertEquals("Select line", ((TextView) main.findViewById(R.id.tv_line_name)).getText().toString());
    }

    @Test
    public void decliningTheTrafficAgreementClosesTheScreen() throws Exception {
        AppHost.startServer();
        Activity main = speedV3();
        // Cancelling the agreement finishes the screen and leaves AGREE_TRAFFIC unset, which reads
        // as false.
        clickInDialog(R.id.tv_cancel);
        assertTrue(main.isFinishing());
        assertFalse(MMKV.defaultMMKV().decodeBool("AGREE_TRAFFIC", false));
    }
}
