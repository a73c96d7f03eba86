// Stand-in for Play Billing's AcknowledgePurchaseParams (obfuscated name): b() builder, a() the purchase token.
package com.android.billingclient.api;

public class a_2 {

    private final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static a_3 b() {
        return new a_3();
    }

    public String a() {
        return purchaseToken;
    }

    public static class a_3 {

        private String purchaseToken;

        public a_3 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(purchaseToken);
        }
    }
}
