package app.convert.ui;

import com.google.android.gms.internal.ads.fu;
import com.solrania.pdftojpg.act.ConvertConfig;

import adcore.LoadError;
import adload.LoadCallback;

public final class AdLoadCallback extends LoadCallback {

    public final ConvertConfig config;

    public AdLoadCallback(ConvertConfig convertConfig) {
        this.config = convertConfig;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        // adLoading is cleared on both outcomes. A failure also drops any interstitial stored
        // earlier.
        this.config.interstitialAd = null;
        this.config.adLoading = false;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        fu ad = (fu) obj;
        this.config.interstitialAd = ad;
        this.config.adLoading = false;
    }
}
