// Stand-in for Google Mobile Ads' background app-open load task: it answers "no fill".
package i;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class g_2 implements Runnable {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public g_2(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback, int kind, int unused) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
    }
}
