// Stand-in for Google Mobile Ads' app-open ad; never loaded, as every load answers "no fill".
package com.google.android.gms.internal.ads;

public final class me {
    public FullScreenRemote a;
    public final FullScreenHolder b = new FullScreenHolder();
}
