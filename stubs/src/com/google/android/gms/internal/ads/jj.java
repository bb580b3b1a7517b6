// Stand-in for Google Mobile Ads' threading flag holders: all off, so work stays on the calling thread.
package com.google.android.gms.internal.ads;

public final class jj {
    public static final ej a = new ej();
    public static final ej b = new ej();
    public static final ej d = new ej();
}
