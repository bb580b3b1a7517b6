// Stand-in for a Google Mobile Ads flag with its default value.
package com.google.android.gms.internal.ads;

public final class di {
    public final Object value;

    public di(Object value) {
        this.value = value;
    }
}
