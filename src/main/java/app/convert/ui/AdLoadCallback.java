/*
 * Stores the outcome of a rewarded interstitial ad load on the shared ConvertConfig. On success
 * the loaded ad is kept for later display, on failure any stored ad is cleared, and in both cases
 * the loading flag is reset so another load can start.
 */
package app.convert.ui;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.solrania.pdftojpg.act.ConvertConfig;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class AdLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final ConvertConfig config;

    public AdLoadCallback(ConvertConfig convertConfig) {
        this.config = convertConfig;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.config.interstitialAd = null;
        this.config.adLoading = false;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) obj;
        this.config.interstitialAd = ad;
        this.config.adLoading = false;
    }
}
