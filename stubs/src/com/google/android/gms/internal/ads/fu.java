// Stand-in for Google Mobile Ads' interstitial ad: every load answers "no fill" through the failure callback.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adcore.LoadError;
import adload.LoadCallback;
import b4.f_2;
import interstitial.InterstitialLoader;

public final class fu extends InterstitialLoader {
    public FullScreenRemote a;
    public final FullScreenHolder c = new FullScreenHolder();

    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        callback.onAdFailedToLoad(new LoadError(3, "No fill."));
    }
}
