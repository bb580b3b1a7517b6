/*
 * Reacts to a full-screen ad being closed on the convert screen. The stored ad is cleared, so it
 * is not shown again; action 2 then starts loading a new ad, and any other action clicks the
 * convert button from code.
 */
package app.convert.ui;

import com.solrania.pdftojpg.act.ConvertConfig;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class ConvertActionCallback extends FullScreenContentCallback {

    public final ConvertConfig config;
    public final int action;

    public ConvertActionCallback(ConvertConfig convertConfig, int i) {
        this.config = convertConfig;
        this.action = i;
    }

    // Drops the shown ad, then continues with the pending action
    @Override
    public final void onAdDismissedFullScreenContent() {
        ConvertConfig convertConfig = this.config;
        convertConfig.interstitialAd = null;
        int i = this.action;
        if (i == 2) {
            convertConfig.loadInterstitial();
        } else {
            convertConfig.getBinding().convertBtn.performClick();
        }
    }
}
