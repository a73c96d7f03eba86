/*
 * Runs the older start path into SpeedActivity after one visitor login and walks the connect
 * button through several cycles. Consent is given, the screen connects, then stops. A Japan line
 * posted on "select_line" connects and stops, with Japan still shown. A Germany switch while
 * connected, with logins held, ends disconnected. Each step is checked through
 * LineRepository.proxyState, the button text and the server's logged requests.
 */
package com.obneria.amanvpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.google.gson.Gson;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.LineBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.ui.main.activity.SpeedActivity;
import com.rensavel.Through;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import standin.api.ApiServer;

/** The older main screen, reached from StartActivity's intent: connect, disconnect and switch line. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class SpeedActivityTest {

    @Test
    public void startAcceptsAgreementThenConnectsDisconnectsAndSwitchesLine() throws Exception {
        ApiServer server = AppHost.startServer();
        // AppHost.olderStart is given 8000 ms to reach the main screen.
        Activity speed = AppHost.olderStart(8000);
        assertTrue(AppHost.describe(speed), speed instanceof SpeedActivity);
        assertEquals(1, server.requests("v3/login/visitor").size());
        TextView button = speed.findViewById(R.id.btn_speed);

        // No VPN consent yet: the permission dialog first; its "allow_cnp" resumes the connect.
        button.performClick();
        // 500 ms lets the permission dialog appear before it is looked up.
        AppHost.run(500);
        // With a null prepare result, VpnService.prepare reports consent as already given, so the
        // resumed connect skips the system consent screen.
        ShadowVpnService.setPrepareResult(null);
        AppHost.dialog(speed, "AllowCnpDialogFragment").getDialog().findViewById(R.id.label_text).performClick();
        AppHost.run(3000);

        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        assertEquals("STOP", button.getText().toString());
        assertFalse(server.requests("api/server/get_line").isEmpty());
        // The start log's message "0" goes with this successful connect; SpeedV2Test sees "6" when
        // a start times out.
        assertEquals("0", server.requests("log/line/start").get(0).get("message"));

        // A second passes while connected before the stop tap.
        AppHost.run(1000);
        button.performClick();
        AppHost.run(2000);

        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("START", button.getText().toString());
        // A single log/line/end request for the one disconnect.
        assertEquals(1, server.requests("log/line/end").size());

        // A line chosen elsewhere: connected and stopped, the country reload keeps its country shown.
        LiveDataBus.get().with("select_line").postValue(line("2", "Japan", "198.51.100.31"));
        // Posting only picks the line; the button press below starts the connect.
        AppHost.run(1000);
        button.performClick();
        AppHost.run(3000);
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        button.performClick();
        AppHost.run(2000);
        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("Japan", ((TextView) speed.findViewById(R.id.tv_country_name)).getText().toString());

        // A switch while connected stops and starts the new line once; when that start times out,
        // the screen stays stopped.
        button.performClick();
        AppHost.run(3000);
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        // Logins are held so the new line's start cannot finish. The finally block releases them
        // even when an assert fails.
        Through.holdLogins(true);
        try {
            LiveDataBus.get().with("select_line").postValue(line("3", "Germany", "198.51.100.41"));
            // 36 seconds run in one go, so the held start reaches its timeout inside the test.
            AppHost.run(36000);
            assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        } finally {
            Through.holdLogins(false);
        }
    }

    /**
     * Builds a LineBean with port "10000" and servers equal to ip. The values are joined into the
     * JSON unescaped, so they must not contain quotes.
     */
    private static LineBean line(String countryId, String country, String ip) {
        return new Gson().fromJson("{\"country_id\":\"" + countryId + "\",\"country\":\"" + country
                + "\",\"ip\":\"" + ip + "\",\"srv_port\":\"10000\",\"servers\":\"" + ip + "\"}", LineBean.class);
    }
}
