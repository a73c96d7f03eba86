// Stand-in for Play Billing's ConsumeParams (obfuscated name): b() builder, a() the purchase token.
package com.android.billingclient.api;

public class h_2 {

    private final String purchaseToken;

    private h_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public String a() {
        return purchaseToken;
    }

    public static class a_2 {

        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public h_2 a() {
            return new h_2(purchaseToken);
        }
    }
}
