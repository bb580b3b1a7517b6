// Stand-in for Google Mobile Ads' app-open ad manager creator: the manager answers every load with "no fill".
package i4;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.le;

public final class g_2 implements j0_2 {
    private le listener;

    public g_2(Object clientApi, Context context, d3 adSize, String adUnitId, dp adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return this;
    }

    @Override
    public void H1(le listener) {
        this.listener = listener;
    }

    @Override
    public void X1(Object request) {
        if (listener != null) listener.a(new LoadAdError(3, "No fill."));
    }
}
