// Stand-in for Google Mobile Ads' AppOpenAd; never loaded, as every load answers "no fill".
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.FullScreenHolder;
import com.google.android.gms.internal.ads.FullScreenRemote;

/**
 * The SDK's AppOpenAd is abstract with a static load; this has neither.
 */
public final class AppOpenAd {
    public FullScreenRemote a;
    public final FullScreenHolder b = new FullScreenHolder();

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
