// Stand-in for Google Mobile Ads' InterstitialAd: loading goes to the no-fill stand-in.
package interstitial;

import android.content.Context;

import adload.LoadCallback;
import b4.f_2;
import com.google.android.gms.internal.ads.fu;

public abstract class InterstitialLoader {
    public static void load(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        fu.a(context, adUnitId, request, callback);
    }
}
