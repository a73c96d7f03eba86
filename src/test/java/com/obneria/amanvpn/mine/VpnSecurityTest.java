package com.obneria.amanvpn.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.f_2;
import com.huolala.mockgps.model.PoiInfoModel;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowTestProviders;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.LatLng;
import com.obneria.amanvpn.model.MockMessageModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import utils.CoordinateConverter;

/** The other version's VPN-and-security hub and the screens its rows open (Kotlin, so named by class name). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTestProviders.class, ShadowVpnBuilder.class})
public class VpnSecurityTest {
    private static final String SCREENS = "com.obneria.amanvpn.ui.mine.activity.";
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<Object> posts = new ArrayList<>();

    @f_2.Bus(tag = "switching_protocols")
    public void onSwitching(Object arg) {
        posts.add(arg);
    }

    private Activity hub() {
        return AppHost.start(new Intent().setClassName(app, SCREENS + "VPNAndSecurityActivity"));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a row or button and returns the screen it opens (or the same one). */
    private static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return AppHost.follow(a, 1100);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void answer(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        AppHost.run(300);
    }

    /** The first texts of a list's rows. */
    private static List<String> rows(Activity a, int list) {
        AppHost.run(200);
        List<String> names = new ArrayList<>();
        ViewGroup rv = a.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) names.add(((TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getText().toString());
        return names;
    }

    private void network(int type, String ssid) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    @Test
    public void rowsOpenTheirScreensAndModeAsksToDisconnectWhileConnected() {
        LineRepository.proxyState = ProxyState.DISCONNECTED;
        Activity hub = hub();
        assertEquals("Default DNS", text(hub, R.id.tv_dns));
        assertEquals("Off", text(hub, R.id.tv_mock_gps));
        assertEquals("ArmorNet", text(hub, R.id.tv_protocol));
        String[] screens = {SCREENS + "TrustWifiActivity", SCREENS + "AlwaysOpenActivity", SCREENS + "MockGpsActivity",
                SCREENS + "DNSSetActivity", "com.obneria.amanvpn.ui.mode.activity.SelectProtocolActivity",
                "com.obneria.amanvpn.ui.mode.activity.SelectModeActivity"};
        int[] ids = {R.id.ll_trustwifi, R.id.ll_pinned_connect, R.id.ll_virtual_gps, R.id.ll_vpn_dns, R.id.ll_connect_protocol, R.id.ll_vpn_accelerator};
        for (int i = 0; i < ids.length; i++) {
            hub.findViewById(ids[i]).performClick();
            AppHost.run(1100);
            assertEquals(screens[i], next().getComponent().getClassName());
        }

        LineRepository.proxyState = ProxyState.CONNECTED;
        f_2.q(this);
        hub.findViewById(R.id.ll_vpn_accelerator).performClick();
        assertNull(next());
        answer(R.id.tv_confirm);
        assertEquals(List.of(true), posts);
        assertTrue(next().getComponent().getClassName().endsWith("SelectModeActivity"));
        f_2.t(this);
        LineRepository.proxyState = ProxyState.DISCONNECTED;

        // Always-on: the system VPN settings open once the VPN consent is given.
        Intent vpnSettings = new Intent(Settings.ACTION_VPN_SETTINGS);
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "VpnSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(vpnSettings, settingsApp);
        Activity always = tap(hub, R.id.ll_pinned_connect);
        always.findViewById(R.id.btn_open_settings).performClick();
        assertNull(next());
        ShadowVpnService.setPrepareResult(null);
        always.findViewById(R.id.btn_open_settings).performClick();
        assertEquals(Settings.ACTION_VPN_SETTINGS, next().getAction());
    }

    @Test
    public void trustedNetworksAreStoredShownAgainAndRemoved() {
        network(ConnectivityManager.TYPE_WIFI, "\"HomeNet\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity hub = hub();
        assertEquals("HomeNet", text(hub, R.id.tv_wifi));
        Activity trust = tap(hub, R.id.ll_trustwifi);
        assertEquals("HomeNet", text(trust, R.id.tv_current_wifi));
        tap(trust, R.id.btn_add_wifi);
        answer(R.id.tv_confirm);
        assertEquals(View.GONE, trust.findViewById(R.id.btn_add_wifi).getVisibility());
        trust.findViewById(R.id.switch_direct_connect).performClick();
        trust.finish();

        network(ConnectivityManager.TYPE_MOBILE, "");
        trust = tap(hub, R.id.ll_trustwifi);
        assertEquals(List.of("HomeNet"), rows(trust, R.id.rv_trust_wifi));
        assertTrue(((CompoundButton) trust.findViewById(R.id.switch_direct_connect)).isChecked());
        assertEquals("Mobile network", text(trust, R.id.tv_current_wifi));
        tap(trust, R.id.btn_add_wifi);
        answer(R.id.tv_confirm);
        assertEquals(List.of("HomeNet", "Mobile network"), rows(trust, R.id.rv_trust_wifi));

        ((ViewGroup) trust.findViewById(R.id.rv_trust_wifi)).getChildAt(1).findViewById(R.id.iv_del).performClick();
        assertEquals(View.VISIBLE, trust.findViewById(R.id.btn_add_wifi).getVisibility());
        trust.finish();
        assertEquals(List.of("HomeNet"), rows(tap(hub, R.id.ll_trustwifi), R.id.rv_trust_wifi));
    }

    private static String save(Activity dns, String address) {
        ((TextView) dns.findViewById(R.id.et_dns)).setText(address);
        dns.findViewById(R.id.btn_save).performClick();
        TextView error = dns.findViewById(R.id.tv_error);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    @Test
    public void dnsListRulesAndTheNextConnectUsesIt() throws Exception {
        Activity hub = hub();
        Activity dns = tap(hub, R.id.ll_vpn_dns);
        tap(dns, R.id.customDNS);
        assertEquals(View.VISIBLE, dns.findViewById(R.id.ll_custom_content).getVisibility());
        assertEquals("Please enter a DNS address", save(dns, " "));
        for (String bad : new String[]{"256.1.1.1", "0.1.2.3", "224.0.0.1", "1.2.3", "1.2.3.4.5", "1.2.3.4.", "a.b.c.d"}) {
            assertEquals(bad, "Invalid DNS address", save(dns, bad));
        }
        for (String good : new String[]{"1.1.1.1", "1.1.1.1", "8.8.8.8", "9.9.9.9"}) assertEquals("", save(dns, good));
        assertEquals(List.of("1.1.1.1", "8.8.8.8", "9.9.9.9"), rows(dns, R.id.rv_dns));
        assertEquals(View.VISIBLE, dns.findViewById(R.id.et_dns).getVisibility());
        save(dns, "8.8.4.4");
        assertEquals(View.GONE, dns.findViewById(R.id.et_dns).getVisibility());
        ((ViewGroup) dns.findViewById(R.id.rv_dns)).getChildAt(3).findViewById(R.id.btnRemove).performClick();
        assertEquals(View.VISIBLE, dns.findViewById(R.id.et_dns).getVisibility());
        dns.finish();

        dns = tap(hub, R.id.ll_vpn_dns);
        assertEquals(List.of("1.1.1.1", "8.8.8.8", "9.9.9.9"), rows(dns, R.id.rv_dns));
        AppHost.controllers.get(0).pause().resume();
        assertEquals("Custom DNS", text(hub, R.id.tv_dns));

        // While connected the switch waits for a confirm.
        LineRepository.proxyState = ProxyState.CONNECTED;
        tap(dns, R.id.preDNS);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("DNS_MODEL", 0));
        answer(R.id.tv_cancel);
        tap(dns, R.id.customDNS);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("DNS_MODEL", 0));
        LineRepository.proxyState = ProxyState.DISCONNECTED;

        AppHost.startServer();
        AppHost.simCountry("us");
        Activity main = AppHost.follow(AppHost.launch(), 12000);
        ShadowVpnService.setPrepareResult(null);
        main.findViewById(R.id.first_icon).performClick();
        AppHost.run(3000);
        assertEquals(ProxyState.CONNECTED, LineRepository.proxyState);
        assertTrue(ShadowVpnBuilder.calls.toString(), ShadowVpnBuilder.calls.contains("dns 1.1.1.1"));
    }

    @Test
    public void mockGpsSwitchAndTheServiceSetTheHostLocation() throws Exception {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity hub = hub();
        Activity gps = tap(hub, R.id.ll_virtual_gps);
        for (int id : new int[]{R.id.tv_location_permission_get, R.id.tv_open_notification_get, R.id.tv_open_develop_get}) {
            assertEquals(View.VISIBLE, gps.findViewById(id).getVisibility());
        }
        CompoundButton mock = gps.findViewById(R.id.switch_mock_gps);
        mock.performClick();
        answer(R.id.tv_cancel);
        assertTrue(!mock.isChecked() && !MMKV.defaultMMKV().decodeBool("MOCK_GPS", false));
        mock.performClick();
        answer(R.id.tv_confirm);
        assertTrue(MMKV.defaultMMKV().decodeBool("MOCK_GPS", false));
        AppHost.controllers.get(0).pause().resume();
        assertEquals("On", text(hub, R.id.tv_mock_gps));

        // The app is the mock location app; the service pushes the fixed point (GCJ-02) as WGS-84.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MockMessageModel point = new MockMessageModel(new PoiInfoModel(new LatLng(39.9087, 116.3975)), 0, "gcj02", 0);
        @SuppressWarnings("unchecked")
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName("com.obneria.amanvpn.service.GpsService");
        ServiceController<? extends Service> service = Robolectric.buildService(cls,
                new Intent().setClassName(app, cls.getName()).putExtra("info", point)).create().startCommand(0, 1);
        AppHost.run(1500);
        double[] wgs = CoordinateConverter.gcj02ToWGS84(116.3975, 39.9087);
        LocationManager lm = app.getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location at = lm.getLastKnownLocation(provider);
            assertEquals(wgs[0], at.getLongitude(), 1e-9);
            assertEquals(wgs[1], at.getLatitude(), 1e-9);
        }
        assertTrue(Math.abs(wgs[0] - 116.3975) > 0.004 && Math.abs(wgs[1] - 39.9087) > 0.001);
        service.destroy();
        assertNull(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
