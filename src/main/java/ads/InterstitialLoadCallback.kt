package ads

import adcore.LoadError
import adload.LoadCallback
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.ads.fu
import com.solrania.pdftojpg.App
import com.solrania.pdftojpg.act.Converted
import i5.b_2

/** Shows the interstitial on Converted as soon as it has loaded. */
class InterstitialLoadCallback(private val app: App, private val converted: Converted) : LoadCallback() {
    override fun onAdLoaded(ad: Any) {
        try {
            (ad as fu).a?.U(b_2(converted))
        } catch (e: RemoteException) {
            Log.e("c", "Could not show interstitial", e)
        }
    }

    override fun onAdFailedToLoad(error: LoadError) {
        Log.d("c", "loadAndShowInterstitialAd failed")
    }
}
