// Stand-in for Play Billing's SkuDetailsParams (obfuscated name): c() builder, b(product ids), c(type), a() build.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class m {

    final List<String> skus;
    final String type;

    private m(a_2 builder) {
        this.skus = builder.skus;
        this.type = builder.type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {

        private List<String> skus = new ArrayList<>();
        private String type;

        public a_2 b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public a_2 c(String type) {
            this.type = type;
            return this;
        }

        public m a() {
            return new m(this);
        }
    }
}
