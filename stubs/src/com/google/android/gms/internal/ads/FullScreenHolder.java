// Stand-in for Google Mobile Ads' full-screen callback holder of an ad.
package com.google.android.gms.internal.ads;

import app.callback.AdResultListener;
import b4.m;

public final class FullScreenHolder {
    public m k;
    public AdResultListener l;
}
