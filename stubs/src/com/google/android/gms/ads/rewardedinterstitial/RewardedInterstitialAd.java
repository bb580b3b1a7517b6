// Stand-in for Google Mobile Ads' RewardedInterstitialAd: every load answers "no fill" through the failure callback.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.FullScreenHolder;
import com.google.android.gms.internal.ads.FullScreenRemote;

public final class RewardedInterstitialAd {
    public FullScreenRemote a;
    public final FullScreenHolder c = new FullScreenHolder();

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        // Fails synchronously without any request, whereas the SDK loads asynchronously.
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
