// Stand-in for Google Mobile Ads' ad event listener set on a shown ad.
package app.callback;

import com.google.android.gms.internal.ads.gs0;

public interface AdResultListener {
    void onLoadFailed(gs0 error);
}
