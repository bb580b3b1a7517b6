// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package adload;

import adcore.LoadError;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
