/*
 * Walks the drawer and settings screens the way a user does. open taps the main screen's drawer
 * icon, then taps rows by their visible texts and follows to each started activity. find searches
 * the visible view tree depth-first for a TextView showing the given text, and tap climbs from
 * that view to the nearest ancestor with a click listener before clicking. The tests check
 * language switches, feedback requests, FAQ expansion, the web screen's link and SSL handling, and
 * share reporting against the server's recorded requests.
 */
package com.obneria.amanvpn.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.BusUtils;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.ui.web.UrlWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.sharesdk.framework.ShareStandIn;

import standin.api.ApiServer;

/** The drawer's and the settings' screens, reached from the start the way the user goes there. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Depth-first: the first match in child order wins. A view that is not VISIBLE hides its whole
     * subtree, so text under a GONE or INVISIBLE parent is never found.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view showing the text (or its nearest ancestor that takes taps). */
    static void tap(Object screen, String text) {
        // screen is either an Activity, whose decor view is searched, or a View such as a dialog's
        // decor view.
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        // If the text is not shown, find returns null and the climb below throws
        // NullPointerException, failing the test at once.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppHost.run(500);
    }

    /** From the main screen: the drawer, then its rows by their texts. */
    static Activity open(Activity front, String... rows) {
        front.findViewById(R.id.second_icon).performClick();
        AppHost.run(500);
        // The drawer opens as a dialog, so the first row is tapped in the latest dialog and later
        // rows on each followed activity.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows[0]);
        front = AppHost.follow(front, 1000);
        for (int i = 1; i < rows.length; i++) {
            tap(front, rows[i]);
            front = AppHost.follow(front, 1000);
        }
        return front;
    }

    @Test
    public void languageChangeShowsOnMainScreen() throws Exception {
        Activity main = AppHost.toMainScreen();
        // Puts the United States line on the main screen, so after French is chosen the same line
        // must read "États-Unis".
        BusUtils.post("country_line", new SpeedLineBean("United States", "", "", "1", "smart", "all_line", 0));
        AppHost.run(500);
        Activity lang = open(main, "Settings", "Language");
        tap(lang, "Français");
        // Choosing a language must return to SpeedV2Activity within 3 s with the new locale first.
        main = AppHost.follow(lang, 3000);
        assertTrue(main instanceof SpeedV2Activity);
        assertEquals("fr", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotNull(AppHost.describe(main), find(main.getWindow().getDecorView(), "États-Unis"));

        // English can be chosen again after another language.
        lang = open(main, "Settings", "Language");
        tap(lang, "English");
        main = AppHost.follow(lang, 3000);
        assertTrue(main instanceof SpeedV2Activity);
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void feedbackReachesStandInUnlessEmpty() throws Exception {
        Activity form = open(AppHost.toMainScreen(), "Feedback");
        ApiServer server = AppHost.server;
        tap(form, "Submit");
        // Submit with both fields empty sends no feedback request.
        assertTrue(server.requests("api/up/feedback").isEmpty());
        ((EditText) form.findViewById(R.id.contact_edit)).setText("me@example.com");
        ((EditText) form.findViewById(R.id.content_edit)).setText("The line drops every hour.");
        AppHost.run(1100);
        tap(form, "Submit");
        AppHost.run(1000);
        // The first feedback request carries the contact as linkman and the text as content, and
        // the form then finishes.
        Map<String, String> sent = server.requests("api/up/feedback").get(0);
        assertEquals("me@example.com", sent.get("linkman"));
        assertEquals("The line drops every hour.", sent.get("content"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void faqExpands() throws Exception {
        Activity faq = open(AppHost.toMainScreen(), "Help");
        // find skips views that are not VISIBLE, so null here means the answer is still collapsed.
        assertNull(find(faq.getWindow().getDecorView(), "Pick a line and tap the connect button."));
        tap(faq, "How do I connect?");
        assertNotNull(find(faq.getWindow().getDecorView(), "Pick a line and tap the connect button."));
    }

    @Test
    public void aboutShowsAppAndOpensLink() throws Exception {
        Activity about = open(AppHost.toMainScreen(), "Settings", "About");
        assertNotNull(AppHost.describe(about), find(about.getWindow().getDecorView(), "AmanVPN"));
        tap(about, "Forum");
        Activity web = AppHost.follow(about, 1000);
        assertTrue(web instanceof UrlWebActivity);
        // The Forum row opens UrlWebActivity, and its WebView's last loaded URL is compared.
        assertEquals("https://forum.example/index.php?showuser=1000", shadowOf(((android.webkit.WebView) web.findViewById(R.id.web_view))).getLastLoadedUrl());
    }

    @Test
    public void pageWithAnInvalidCertificateIsNeverLoaded() throws Exception {
        Activity about = open(AppHost.toMainScreen(), "Settings", "About");
        tap(about, "Forum");
        WebView page = AppHost.follow(about, 1000).findViewById(R.id.web_view);
        boolean[] proceeded = {false};
        // Calls the page's WebViewClient with a handler that records any proceed call, passing no
        // SslError.
        shadowOf(page).getWebViewClient().onReceivedSslError(page, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(500);
        // Even after the dialog's positive button is clicked, proceed must not have been called.
        assertFalse(proceeded[0]);
    }

    @Test
    public void shareIsReportedOnlyWhenThePlatformCompletes() throws Exception {
        Activity main = AppHost.toMainScreen();
        ApiServer server = AppHost.server;
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // With this package installed, the share dialog lists that platform as child 0 of its
        // list.
        shadowOf(main.getPackageManager()).installPackage(facebook);
        GoCode.showShareDialog(main);
        AppHost.run(500);
        ViewGroup platforms = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        platforms.getChildAt(0).performClick(); // Facebook, cancelled by the share stand-in
        AppHost.run(500);
        ShareStandIn.completeShares(true);
        platforms.getChildAt(0).performClick();
        AppHost.run(1000);
        ShareStandIn.completeShares(false);
        // The first, cancelled tap must report nothing, so exactly one Facebook-prefixed v1/log/up
        // request is expected, and its operate is Facebook_Success.
        long reports = server.requests("v1/log/up").stream().filter(r -> r.get("operate").startsWith("Facebook")).count();
        assertEquals(1, reports);
        assertEquals("Facebook_Success", server.requests("v1/log/up").stream()
                .filter(r -> r.get("operate").startsWith("Facebook")).findFirst().get().get("operate"));
    }
}
