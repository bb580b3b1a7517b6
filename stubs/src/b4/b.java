// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback.
package b4;

import com.google.android.gms.internal.ads.me;

public abstract class b {
    public abstract void onAdLoaded(me ad);

    public abstract void onAdFailedToLoad(n error);
}
