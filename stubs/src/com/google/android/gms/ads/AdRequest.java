// Stand-in for Google Mobile Ads' AdRequest and its Builder: holds the builder's request data.
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder a;

    public AdRequest(Builder builder) {
        this.a = builder;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
