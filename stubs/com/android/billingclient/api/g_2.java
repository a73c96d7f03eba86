// Stand-in for Play Billing's BillingResult (obfuscated name): b() response code (0 ok, 1 cancelled, 8 not owned...), a() debug message.
package com.android.billingclient.api;

public class g_2 {

    private final int responseCode;
    private final String debugMessage;

    g_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int b() {
        return responseCode;
    }

    public String a() {
        return debugMessage;
    }
}
