package com.obneria.amanvpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.ui.main.activity.SpeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import standin.api.ApiServer;

/** The older main screen, reached from StartActivity's intent: connect and disconnect. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class SpeedActivityTest {

    @Test
    public void startAcceptsAgreementThenConnectsAndDisconnects() throws Exception {
        ApiServer server = AppHost.startServer();
        Activity speed = AppHost.olderStart(8000);
        assertTrue(AppHost.describe(speed), speed instanceof SpeedActivity);
        assertEquals(1, server.requests("v3/login/visitor").size());
        TextView button = speed.findViewById(R.id.btn_speed);

        // No VPN consent yet: the permission dialog first; its "allow_cnp" resumes the connect.
        button.performClick();
        AppHost.run(500);
        ShadowVpnService.setPrepareResult(null);
        AppHost.dialog(speed, "AllowCnpDialogFragment").getDialog().findViewById(R.id.label_text).performClick();
        AppHost.run(3000);

        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        assertEquals("STOP", button.getText().toString());
        assertFalse(server.requests("api/server/get_line").isEmpty());
        assertEquals("0", server.requests("log/line/start").get(0).get("message"));

        AppHost.run(1000);
        button.performClick();
        AppHost.run(2000);

        assertEquals(ProxyState.DISCONNECTED, LineRepository.proxyState);
        assertEquals("START", button.getText().toString());
        assertEquals(1, server.requests("log/line/end").size());
    }
}
