/*
 * Robolectric tests that set the routing mode on the mode screen and then check what the next
 * connect passes to the VPN builder, which ShadowVpnBuilder records as text. Two apps are
 * installed in the shadow package manager so the app list has rows to search and choose. The main
 * activity is kept in a field so a test can reopen the mode screen after connecting without
 * launching again.
 */
package com.obneria.amanvpn.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.ShadowVpnBuilder;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.ui.mode.activity.EditAppActivity;
import com.obneria.amanvpn.ui.mode.activity.SelectModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

/** Routing mode from the drawer: the stored mode and apps are what the next connect hands to the tunnel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class RoutingModeTest {
    /**
     * Null until the first openModeScreen call launches the app; later calls reuse it.
     */
    private Activity main;

    /**
     * Registers a package with Robolectric's package manager so the app list can show it under the
     * given label.
     */
    private static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Opens the dialog behind the second icon and taps its third row, which leads to the mode
     * screen; if that row is not laid out, findViewHolderForAdapterPosition gives null.
     */
    private Activity openModeScreen() throws Exception {
        if (main == null) {
            AppHost.startServer();
            AppHost.simCountry("us");
            install("com.example.chat", "Chat");
            install("com.example.mail", "Mail");
            main = AppHost.follow(AppHost.launch(), 12000);
        }
        main.findViewById(R.id.second_icon).performClick();
        AppHost.run(1000);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        return AppHost.follow(main, 1000);
    }

    /** Connects from the main screen and returns what the tunnel was built with. */
    private String connect() {
        ShadowVpnService.setPrepareResult(null);
        ShadowVpnBuilder.calls.clear();
        main.findViewById(R.id.first_icon).performClick();
        AppHost.run(3000);
        String calls = ShadowVpnBuilder.calls.toString();
        main.findViewById(R.id.first_icon).performClick();
        AppHost.run(2000);
        return calls;
    }

    @Test
    public void chosenAppThenGlobalAreWhatEachNextConnectHands() throws Exception {
        Activity mode = openModeScreen();
        assertTrue(mode instanceof SelectModeActivity);

        // No app chosen yet: Smart leads to the app list first; search, then choose one.
        mode.findViewById(R.id.smart_button).performClick();
        Activity edit = AppHost.follow(mode, 2000);
        assertTrue(edit instanceof EditAppActivity);
        RecyclerView apps = edit.findViewById(R.id.list_view);
        // There are four rows before searching, and typing Chat drops one of them, leaving three.
        // Position 2 then holds the Chat app's check button, as the stored allowed package
        // confirms.
        assertEquals(4, apps.getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.search_input)).setText("Chat");
        AppHost.run(500);
        assertEquals(3, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.check_button).performClick();
        AppHost.run(500);

        // Choosing an app stores it as the only allowed package, leaves global off, shows page 0
        // and lists one chosen app.
        assertEquals("com.example.chat", AppPrefs.getInstance().getAllowedPackages());
        assertFalse(LineRepository.getInstance().isGlobal());
        assertEquals(0, ((ViewPager) mode.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(1, ((RecyclerView) mode.findViewById(R.id.rv_app)).getAdapter().getItemCount());
        // The app list and the mode screen are closed before connecting from the main screen.
        edit.findViewById(R.id.clear_button).performClick();
        mode.findViewById(R.id.backButton).performClick();
        String calls = connect();
        // In this mode only the chosen app is handed to the builder as allowed, and there is no
        // disallowed entry.
        assertTrue(calls, calls.contains("allowed com.example.chat"));
        assertFalse(calls, calls.contains("disallowed"));

        mode = openModeScreen();
        mode.findViewById(R.id.global_button).performClick();
        assertTrue(LineRepository.getInstance().isGlobal());
        assertEquals(1, ((ViewPager) mode.findViewById(R.id.view_pager)).getCurrentItem());
        mode.findViewById(R.id.backButton).performClick();
        calls = connect();
        // Global mode instead disallows the app's own package and allows none of the installed
        // ones.
        assertTrue(calls, calls.contains("disallowed com.obneria.amanvpn"));
        assertFalse(calls, calls.contains("allowed com.example"));
    }

    @Test
    public void deletingOneCharacterKeepsTheSearch() throws Exception {
        Activity mode = openModeScreen();
        mode.findViewById(R.id.smart_button).performClick();
        Activity edit = AppHost.follow(mode, 2000);
        EditText search = edit.findViewById(R.id.search_input);
        search.setText("Chat");
        AppHost.run(500);
        // Deleting from index 3 to 4 removes the final t and leaves Cha, which still matches the
        // same three rows.
        search.getText().delete(3, 4);
        AppHost.run(500);
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.list_view)).getAdapter().getItemCount());
    }
}
