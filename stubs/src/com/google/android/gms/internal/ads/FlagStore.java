// Stand-in for Google Mobile Ads' flag store: every flag answers its default.
package com.google.android.gms.internal.ads;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public Object get(di flag) {
        return flag.value;
    }

    public Object a(di flag) {
        return flag.value;
    }
}
