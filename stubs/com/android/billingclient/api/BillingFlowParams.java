// Stand-in for Play Billing's BillingFlowParams: the product, the obfuscated account and profile ids, set through its Builder.
package com.android.billingclient.api;

public class BillingFlowParams {

    final SkuDetails skuDetails;
    final String accountId;
    final String profileId;

    private BillingFlowParams(Builder builder) {
        this.skuDetails = builder.skuDetails;
        this.accountId = builder.accountId;
        this.profileId = builder.profileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "BillingFlowParams{" + skuDetails + ", accountId=" + accountId + ", profileId=" + profileId + "}";
    }

    public static class Builder {

        private SkuDetails skuDetails;
        private String accountId;
        private String profileId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String profileId) {
            this.profileId = profileId;
            return this;
        }

        public BillingFlowParams build() {
            // No product gives params holding null in this stub, whereas Play Billing's build()
            // throws IllegalArgumentException.
            return new BillingFlowParams(this);
        }
    }
}
