// Stand-in for Play Billing's SkuDetailsParams and its Builder (a = product type, b = product ids).
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    public final String a;
    public final List<String> b;

    SkuDetailsParams(String type, List<String> skus) {
        this.a = type;
        this.b = skus;
    }

    public static final class Builder {
        public String a;
        public List<String> b;

        public Builder(int unused) {
        }

        public SkuDetailsParams a() {
            return new SkuDetailsParams(a, b);
        }
    }
}
