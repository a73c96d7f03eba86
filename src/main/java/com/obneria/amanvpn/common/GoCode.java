package com.obneria.amanvpn.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.bean.WebBean;
import com.obneria.amanvpn.dialog.AgreementDialog;
import com.obneria.amanvpn.dialog.MessageDialog;
import com.obneria.amanvpn.dialog.coupon.ConfirmDialog;
import com.obneria.amanvpn.dialog.coupon.CouponDialog;
import com.obneria.amanvpn.dialog.feedback.FeedbackFormDialog;
import com.obneria.amanvpn.dialog.feedback.PayFeedbackDialog;
import com.obneria.amanvpn.dialog.vip.MemberDialog;
import com.obneria.amanvpn.dialog.vip.VipAdDialog;
import com.obneria.amanvpn.ui.main.dialog.AllowCnpDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.AmanDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.AmanVipDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.BindEmailDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.LineDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.ShareDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.SpeedPromptDialogFragment;
import com.obneria.amanvpn.ui.main.dialog.UpVipDialogFragment;
import com.obneria.amanvpn.ui.start.dialog.AreaTipDialog;
import com.obneria.amanvpn.ui.update.UpdateDialog;
import com.obneria.amanvpn.ui.web.UrlWebActivity;

/**
 * Opens the app's dialogs and outside screens from anywhere; each dialog is added to the given
 * activity's fragment manager.
 */
public class GoCode {

    /**
     * Every method goes through this cast, so the activity passed in must be a FragmentActivity;
     * any other Activity throws ClassCastException.
     */
    private static androidx.fragment.app.FragmentManager manager(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    /** Region block: the start goes no further. */
    public static void showAreaTipDialog(Activity activity) {
        // Once: the start checks the region again when its countdown ends.
        if (manager(activity).findFragmentByTag("AreaTipDialog") == null) {
            AreaTipDialog.newInstance().show(manager(activity), "AreaTipDialog");
        }
    }

    /** Account or device disabled by the server (code 2001). */
    public static void disableAppDialog(Activity activity, String msg) {
        // No tag lookup here or below: calling twice shows two dialogs, unlike the region tip.
        MessageDialog.newInstance(msg).show(manager(activity), "MessageDialog");
    }

    public static void updateAppDialog(Activity activity, CheckAppBean bean) {
        UpdateDialog.newInstance(bean).show(manager(activity), "UpdateDialog");
    }

    /** Newer line files on the server: asks to download them. */
    public static void goLineUpDialog(Activity activity) {
        ConfirmDialog.newInstance().show(manager(activity), "ConfirmDialog");
    }

    /** Explains the VPN permission before the system asks for it. */
    public static void goAllowCnpDialog(Activity activity) {
        AllowCnpDialogFragment.newInstance().show(manager(activity), "AllowCnpDialogFragment");
    }

    public static void goAmanDialog(Activity activity, AmanBean bean) {
        AmanDialogFragment.newInstance(bean).show(manager(activity), "AmanDialogFragment");
    }

    public static void goAmanVipDialog(Activity activity, AmanBean bean) {
        AmanVipDialogFragment.newInstance(bean).show(manager(activity), "AmanVipDialogFragment");
    }

    /**
     * Takes a FragmentActivity, as do the VIP and feedback dialogs; the others accept any Activity
     * and rely on the cast.
     */
    public static void showBindEmailDialog(FragmentActivity activity) {
        BindEmailDialogFragment.newInstance().show(manager(activity), "BindEmailDialogFragment");
    }

    /** A VIP line while buying is on: suggests becoming a member. */
    public static void goVipTipsDialog(FragmentActivity activity) {
        MemberDialog.newInstance().show(manager(activity), "MemberDialog");
    }

    /** Offers rewarded ads in place of the VIP restriction. */
    public static void goAdDialogFragment(FragmentActivity activity) {
        VipAdDialog.newInstance().show(manager(activity), "VipAdDialog");
    }

    /** The terms to accept before the first start; the answer is posted on "agreement". */
    public static void showAgreementDialog(Activity activity) {
        AgreementDialog.newInstance().show(manager(activity), "AgreementDialog");
    }

    /** A VIP-only country for a non-VIP user: suggests the upgrade. */
    public static void showUpVipDialog(Activity activity) {
        UpVipDialogFragment.newInstance().show(manager(activity), "UpVipDialogFragment");
    }

    /** The cities of the country; the chosen line is posted on "country_switch" and "select_line". */
    public static void showCityDialog(Activity activity, CountryBean bean) {
        LineDialogFragment.newInstance(bean).show(manager(activity), "LineDialogFragment");
    }

    /** Confirms switching to the pending country while connected; yes is posted on "line_switch". */
    public static void showSwitchSpeedDialog(Activity activity) {
        // A bare AlertDialog, not a fragment: the fragment manager does not hold it, so it is not
        // restored when the activity is recreated and no tag finds it. The yes button posts true,
        // delivered later on the main thread; the no button posts nothing.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(R.string.tv_switch)
                .setPositiveButton(R.string.tv_yes, (d, w) -> LiveDataBus.get().with("line_switch").postValue(true))
                .setNegativeButton(R.string.tv_no, null)
                .show();
    }

    /** Confirms switching to the given line while connected. */
    public static void showSwitchSpeedDialog(Activity activity, SpeedLineBean bean) {
        // Same name as the pending-country version; this one carries the target line in a
        // fragment.
        SpeedPromptDialogFragment.newInstance(bean).show(manager(activity), "SpeedPromptDialogFragment");
    }

    public static void showShareDialog(Activity activity) {
        ShareDialogFragment.newInstance().show(manager(activity), "ShareDialogFragment");
    }

    /** The payment feedback form. */
    public static void showPayFeedbackDialog(FragmentActivity activity) {
        FeedbackFormDialog.newInstance().show(manager(activity), "FeedbackFormDialog");
    }

    /** A cancelled payment: asks whether there was a problem. */
    public static void showPayIssueDialog(FragmentActivity activity) {
        PayFeedbackDialog.newInstance().show(manager(activity), "PayFeedbackDialog");
    }

    /** Google Play billing unavailable. */
    public static void goGooglePlayDialog(Activity activity, String msg) {
        // This MessageDialog is the feedback-package class, not the one shown by disableAppDialog,
        // and it uses its own tag.
        com.obneria.amanvpn.dialog.feedback.MessageDialog.newInstance(msg).show(manager(activity), "GooglePlayDialog");
    }

    public static void showCouponDialog(Activity activity) {
        CouponDialog.newInstance().show(manager(activity), "CouponDialog");
    }

    /** Opens the page in the in-app browser. */
    public static void goBrowser(Activity activity, String url) {
        // The app name is used as the page title.
        UrlWebActivity.start(activity, new WebBean(activity.getString(R.string.app_name), url));
    }

    /** Opens the store page of the package, or its web page when no store app is there. */
    public static void launchAppDetail(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The fallback is not caught: with no app for the web URL either, the exception
            // reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
