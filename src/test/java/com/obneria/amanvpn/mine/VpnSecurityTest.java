/*
 * Tests the VPN-and-security hub and the screens its rows open, starting each activity by a
 * class-name string. openHub clears AppHost's controllers and starts the hub. row clicks a hub row
 * and returns the class name of the next started activity, and tap follows to the activity brought
 * to front. network and permission grants shape what the device reports, while
 * LineRepository.proxyState decides whether a change must first be confirmed in a dialog, which
 * answer clicks. The registered shadows record VPN builder calls, so a later connect can be
 * checked for the chosen DNS.
 */
package com.obneria.amanvpn.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

/** The other version's VPN-and-security hub and its screens (Kotlin: named by class name). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowTestProviders.class, ShadowVpnBuilder.class})
public class VpnSecurityTest {
    // AT is the package prefix for the screens; MODE is the screen the accelerator row must start.
    private static final String AT = "com.obneria.amanvpn.ui.", MODE = AT + "mode.activity.SelectModeActivity";
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity hub;

    private void openHub() {
        // Clearing first makes the hub controller index 0, which the DNS and GPS tests pause and
        // resume to return to the hub.
        AppHost.controllers.clear();
        hub = AppHost.start(new Intent().setClassName(app, AT + "mine.activity.VPNAndSecurityActivity"));
    }

    private Intent next() {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // one, or null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps a hub row; the screen it starts. */
    private String row(int id) {
        hub.findViewById(id).performClick();
        AppHost.run(1100);
        Intent next = next();
        // Null when the tap started nothing, as when a confirm dialog appears instead.
        return next == null ? null : next.getComponent().getClassName();
    }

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

    /** A list's row texts, after a tap on the button of row {@code del} (if not -1). */
    private static List<String> rows(Activity a, int list, int del, int button) {
        ViewGroup rv = a.findViewById(list);
        AppHost.run(200);
        // Waits 200 ms before and after the optional delete tap so the list lays out. Only
        // laid-out children are read, which is why the DNS test asks for a tall screen.
        if (del >= 0) rv.getChildAt(del).findViewById(button).performClick();
        AppHost.run(200);
        List<String> names = new ArrayList<>();
        // Each row's first child is read as its TextView label.
        for (int i = 0; i < rv.getChildCount(); i++) names.add(((TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getText().toString());
        return names;
    }

    private void network(int type, String ssid) {
        // Reports an active, connected network of the given type; the Wi-Fi SSID is set as well,
        // empty for mobile.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    @Test
    public void rowsOpenTheirScreensModeAsksToDisconnectAlwaysOnOpensVpnSettings() {
        LineRepository.proxyState = ProxyState.DISCONNECTED; // another test may have left it connected
        openHub();
        assertEquals("ArmorNet", text(hub, R.id.tv_protocol));
        assertEquals(AT + "mode.activity.SelectProtocolActivity", row(R.id.ll_connect_protocol));
        assertEquals(MODE, row(R.id.ll_vpn_accelerator));
        LineRepository.proxyState = ProxyState.CONNECTED; // asks to disconnect first
        // While connected, the accelerator row starts nothing and shows a dialog; confirming it
        // then starts the mode screen.
        assertNull(row(R.id.ll_vpn_accelerator));
        answer(R.id.tv_confirm);
        assertEquals(MODE, next().getComponent().getClassName());
        LineRepository.proxyState = ProxyState.DISCONNECTED;

        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = settings.activityInfo.name = "com.android.settings";
        // Gives ACTION_VPN_SETTINGS an activity to resolve to, so the open-settings button has a
        // target.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_VPN_SETTINGS), settings);
        ShadowVpnService.setPrepareResult(null); // the VPN consent given
        // The pinned-connect screen's button must start the VPN settings action.
        tap(hub, R.id.ll_pinned_connect).findViewById(R.id.btn_open_settings).performClick();
        assertEquals(Settings.ACTION_VPN_SETTINGS, next().getAction());
    }

    @Test
    public void trustedNetworksAreStoredShownAgainAndRemoved() {
        network(ConnectivityManager.TYPE_WIFI, "HomeNet");
        // Fine location is granted with Wi-Fi active, and the hub must then show the SSID HomeNet.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        openHub();
        assertEquals("HomeNet", text(hub, R.id.tv_wifi));
        Activity trust = tap(hub, R.id.ll_trustwifi);
        assertEquals("HomeNet", text(trust, R.id.tv_current_wifi));
        tap(trust, R.id.btn_add_wifi);
        answer(R.id.tv_confirm);
        // Adding the current network hides the add button.
        assertFalse(trust.findViewById(R.id.btn_add_wifi).isShown());
        // The direct-connect switch is turned on before leaving; the second visit checks that it
        // was kept.
        trust.findViewById(R.id.switch_direct_connect).performClick();
        trust.finish();

        network(ConnectivityManager.TYPE_MOBILE, "");
        trust = tap(hub, R.id.ll_trustwifi);
        assertEquals(List.of("HomeNet"), rows(trust, R.id.rv_trust_wifi, -1, 0));
        assertTrue(((CompoundButton) trust.findViewById(R.id.switch_direct_connect)).isChecked());
        // On mobile data the stored HomeNet is listed again, and the current network reads "Mobile
        // network".
        assertEquals("Mobile network", text(trust, R.id.tv_current_wifi));
        tap(trust, R.id.btn_add_wifi);
        answer(R.id.tv_confirm);
        assertEquals(List.of("HomeNet", "Mobile network"), rows(trust, R.id.rv_trust_wifi, -1, 0));
        // Deleting the row at index 1 removes the mobile entry and shows the add button again.
        assertEquals(List.of("HomeNet"), rows(trust, R.id.rv_trust_wifi, 1, R.id.iv_del));
        assertTrue(trust.findViewById(R.id.btn_add_wifi).isShown());
    }

    private static String save(Activity dns, String address) {
        ((TextView) dns.findViewById(R.id.et_dns)).setText(address);
        dns.findViewById(R.id.btn_save).performClick();
        // Returns the error text when tv_error is shown, or "" when the save was accepted.
        return dns.findViewById(R.id.tv_error).isShown() ? text(dns, R.id.tv_error) : "";
    }

    @Test
    @Config(qualifiers = "h800dp") // a screen tall enough for the four rows
    public void dnsListRulesAndTheNextConnectUsesIt() throws Exception {
        openHub();
        Activity dns = tap(tap(hub, R.id.ll_vpn_dns), R.id.customDNS);
        // A lone space gives the empty-input message, not the invalid-address one.
        assertEquals("Please enter a DNS address", save(dns, " "));
        for (String bad : new String[]{"1.2.3", "256.1.1.1"}) assertEquals(bad, "Invalid DNS address", save(dns, bad)); // not four parts, a part out of range
        for (String good : new String[]{"1.1.1.1", "1.1.1.1", "8.8.8.8"}) assertEquals("", save(dns, good)); // added, already listed, added to a list
        for (String more : new String[]{"9.9.9.9", "8.8.4.4"}) save(dns, more); // up to four
        assertFalse(dns.findViewById(R.id.et_dns).isShown()); // four at most
        assertEquals(List.of("1.1.1.1", "8.8.8.8", "9.9.9.9"), rows(dns, R.id.rv_dns, 3, R.id.btnRemove));
        assertTrue(dns.findViewById(R.id.et_dns).isShown());
        dns.finish();

        dns = tap(hub, R.id.ll_vpn_dns);
        // Reopening the DNS screen shows the stored list, and the hub reads "Custom DNS" once it
        // resumes.
        assertEquals(List.of("1.1.1.1", "8.8.8.8", "9.9.9.9"), rows(dns, R.id.rv_dns, -1, 0));
        AppHost.controllers.get(0).pause().resume(); // back on the hub
        assertEquals("Custom DNS", text(hub, R.id.tv_dns));
        LineRepository.proxyState = ProxyState.CONNECTED; // a switch then waits for the confirm
        tap(dns, R.id.preDNS);
        answer(R.id.tv_cancel);
        // Cancelling the dialog keeps DNS_MODEL in MMKV at 1, read with a default of 0.
        assertEquals(1, MMKV.defaultMMKV().decodeInt("DNS_MODEL", 0));
        LineRepository.proxyState = ProxyState.DISCONNECTED;

        ShadowVpnService.setPrepareResult(null);
        // first_icon on a new main screen connects, and the builder must receive the first custom
        // address as its DNS.
        tap(AppHost.toMainScreen(), R.id.first_icon);
        AppHost.run(2000);
        assertTrue(ShadowVpnBuilder.calls.contains("dns 1.1.1.1"));
    }

    @Test
    public void dnsWithSurroundingSpacesIsStoredTrimmed() {
        openHub();
        Activity dns = tap(tap(hub, R.id.ll_vpn_dns), R.id.customDNS);
        save(dns, " 1.1.1.1 ");
        // The padded address is stored trimmed, so the second save is a duplicate and one row
        // remains.
        save(dns, "1.1.1.1");
        assertEquals(List.of("1.1.1.1"), rows(dns, R.id.rv_dns, -1, 0));
    }

    @Test
    public void mockGpsSwitchAndTheServiceSetTheHostLocation() throws Exception {
        // With development settings on and both location permissions granted, each of the three
        // _get prompts must still be shown.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        openHub();
        Activity gps = tap(hub, R.id.ll_virtual_gps);
        for (int id : new int[]{R.id.tv_location_permission_get, R.id.tv_open_notification_get, R.id.tv_open_develop_get}) assertTrue(gps.findViewById(id).isShown());
        gps.findViewById(R.id.switch_mock_gps).performClick();
        // Turning mock GPS on needs a confirm, and the hub then reads "On" after it resumes.
        answer(R.id.tv_confirm);
        AppHost.controllers.get(0).pause().resume(); // back on the hub
        assertEquals("On", text(hub, R.id.tv_mock_gps));

        // The service pushes its fixed point (GCJ-02) as WGS-84.
        MockMessageModel point = new MockMessageModel(new PoiInfoModel(new LatLng(39.9087, 116.3975)), 0, "gcj02", 0);
        // The service is loaded by class name and started with the point in the "info" extra,
        // start id 1.
        var service = Robolectric.buildService(Class.forName("com.obneria.amanvpn.service.GpsService").asSubclass(Service.class),
                new Intent().putExtra("info", point)).create().startCommand(0, 1);
        AppHost.run(1500);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // Both the GPS and network providers must report the converted point.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location at = lm.getLastKnownLocation(provider);
            // WGS-84 of that point (about 600 m from its GCJ-02 figures), to 1e-5 degree (about 1 m)
            assertEquals(116.39126, at.getLongitude(), 1e-5);
            assertEquals(39.90730, at.getLatitude(), 1e-5);
        }
        service.destroy();
        // Destroying the service clears the GPS provider's last known location.
        assertNull(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
