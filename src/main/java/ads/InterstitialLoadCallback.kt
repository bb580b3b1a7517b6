/*
 * Ad-load callback for the Converted screen. A successful load shows the interstitial over that
 * activity right away, and a failed load is only logged.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.act.Converted

/** Shows the interstitial on Converted as soon as it has loaded. */
class InterstitialLoadCallback(private val app: App, private val converted: Converted) : InterstitialAdLoadCallback() {
    /**
     * The loaded ad arrives as Any and is cast to InterstitialAd, because show needs the Activity
     * it appears over.
     */
    override fun onAdLoaded(ad: Any) {
        (ad as InterstitialAd).show(converted)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Nothing is retried here; this log line is the only trace of the failure.
        Log.d("c", "loadAndShowInterstitialAd failed")
    }
}
