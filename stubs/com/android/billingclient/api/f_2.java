// Stand-in for Play Billing's BillingFlowParams (obfuscated name): builder d(SkuDetails), b(account id), c(profile id), a() build.
package com.android.billingclient.api;

public class f_2 {

    final SkuDetails skuDetails;
    final String accountId;
    final String profileId;

    private f_2(a_2 builder) {
        this.skuDetails = builder.skuDetails;
        this.accountId = builder.accountId;
        this.profileId = builder.profileId;
    }

    public static a_2 b() {
        return new a_2();
    }

    @Override
    public String toString() {
        return "BillingFlowParams{" + skuDetails + ", accountId=" + accountId + ", profileId=" + profileId + "}";
    }

    public static class a_2 {

        private SkuDetails skuDetails;
        private String accountId;
        private String profileId;

        public a_2 d(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public a_2 b(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public a_2 c(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
