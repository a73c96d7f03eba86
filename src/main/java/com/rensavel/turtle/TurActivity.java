/*
 * Asks for VPN permission in its own activity and reports the answer by a broadcast limited to
 * this app's package, then closes itself. It is started through requestVpnPermission. In onCreate
 * it either launches the system consent screen or, when consent already exists, goes straight to
 * the same reporting path with RESULT_OK.
 */
package com.rensavel.turtle;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

/**
 * Transparent activity that asks the user for VPN consent and reports the answer to TurVpnImpl by
 * the broadcast "com.proxy.turtle.req_vpn_permission" (int extra "result_code").
 */
public class TurActivity extends Activity {
    /**
     * The only request code that this activity reports on.
     */
    private static final int REQUEST_VPN = 1;

    public static void requestVpnPermission(Activity activity) {
        // No new-task flag is added, so the caller must be an Activity and not an application
        // context.
        activity.startActivity(new Intent(activity, TurActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepare returns null when this app already holds VPN consent, and an Intent for the
        // system dialog when it does not.
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            startActivityForResult(consent, REQUEST_VPN);
        } else {
            // Calls the result handler directly, so the granted case sends the same broadcast and
            // finishes just as a granted dialog would.
            onActivityResult(REQUEST_VPN, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VPN) {
            Intent result = new Intent("com.proxy.turtle.req_vpn_permission");
            // setPackage limits delivery to receivers inside this app.
            result.setPackage(getPackageName());
            // Holds RESULT_OK (-1) when consent was given and RESULT_CANCELED (0) when the dialog
            // was declined or dismissed.
            result.putExtra("result_code", resultCode);
            sendBroadcast(result);
            // Finishes only after reporting, so the screen stays open while the system dialog is
            // shown.
            finish();
        }
    }
}
