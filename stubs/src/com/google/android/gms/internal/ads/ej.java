// Stand-in for a Google Mobile Ads flag holder: reads false.
package com.google.android.gms.internal.ads;

public final class ej {
    public static final ej e = new ej();

    public Object k() {
        return false;
    }
}
