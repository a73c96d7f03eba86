/*
 * Covers two screens started directly by their own entry points. The pay dialog for a package with
 * sn "vip_year" lists two pay methods. Selecting the second and confirming posts a PayModelBean on
 * the "choose_pay" BusUtils tag with only that method selected, and the dialog closes. The web
 * screen loads the WebBean's URL and title. A payCallback through its "android" JavaScript bridge
 * shows a toast and finishes the screen.
 */
package com.obneria.amanvpn.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.google.gson.Gson;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.bean.PayModelBean;
import com.obneria.amanvpn.bean.WebBean;
import com.obneria.amanvpn.ui.main.dialog.PayDialogFragment;
import com.obneria.amanvpn.view.UrlWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The other version's pay dialog and web page (nothing leads there: shown the ways their code offers). */
@RunWith(RobolectricTestRunner.class)
public class PayAndWebTest {
    /**
     * Set only by choosePay, while this test object is registered on BusUtils.
     */
    private PayModelBean chosen;

    /**
     * BusUtils delivers the bean the dialog posts on this tag to this method of a registered
     * object.
     */
    @BusUtils.Bus(tag = "choose_pay")
    public void choosePay(PayModelBean model) {
        chosen = model;
    }

    @Test
    public void payDialogListsMethodsAndPostsTheChosenOne() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.toMainScreen();
        PackageBean pkg = new Gson().fromJson("{\"sn\":\"vip_year\"}", PackageBean.class);
        PayDialogFragment.newInstance(pkg).show(main.getSupportFragmentManager(), "pay");
        // 1500 ms lets the dialog fill its method list before the rows are read.
        AppHost.run(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // getChildCount counts laid-out rows, so 2 means both methods are shown, with Card first.
        assertEquals(2, list.getChildCount());
        assertEquals("Card", ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        list.getChildAt(1).performClick();
        // Registration covers just the confirm click, so chosen can only be set by the post that
        // click causes.
        BusUtils.register(this);
        dialog.findViewById(R.id.confirmButton).performClick();
        BusUtils.unregister(this);
        // The posted list keeps both methods: Wallet at index 1 selected and Card at index 0 not.
        assertEquals("Wallet", chosen.getPayList().get(1).getName());
        assertTrue(chosen.getPayList().get(1).isSel());
        assertFalse(chosen.getPayList().get(0).isSel());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webPageLoadsTheBeansUrlAndPayCallbackCloses() throws Exception {
        Activity main = AppHost.toMainScreen();
        UrlWebActivity.start(main, new WebBean("Pay", "https://pay.example/order"));
        Activity web = AppHost.follow(main, 500);
        WebView view = web.findViewById(R.id.web_view);
        // The Robolectric shadow records the last URL passed to loadUrl, which must be the bean's
        // URL unchanged.
        assertEquals("https://pay.example/order", shadowOf(view).getLastLoadedUrl());
        assertEquals("Pay", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        ((UrlWebActivity.PayJsBridge) shadowOf(view).getJavascriptInterface("android")).payCallback();
        // The toast text is compared exactly as written.
        assertEquals("支付成功", AppHost.toastText());
        assertTrue(web.isFinishing());
    }
}
