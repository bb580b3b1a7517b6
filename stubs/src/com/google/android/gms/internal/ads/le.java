// Stand-in for Google Mobile Ads' app-open load listener wrapper.
package com.google.android.gms.internal.ads;

import b4.b;
import b4.n;

public final class le {
    public final b callback;

    public le(b callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(n error) {
        callback.onAdFailedToLoad(error);
    }
}
