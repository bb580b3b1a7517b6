// Stand-in for Google Mobile Ads' full-screen callback holder of an ad.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class FullScreenHolder {
    public FullScreenContentCallback k;
    public OnUserEarnedRewardListener l;
}
