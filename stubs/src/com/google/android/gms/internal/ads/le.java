// Stand-in for Google Mobile Ads' app-open load listener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class le {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public le(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
