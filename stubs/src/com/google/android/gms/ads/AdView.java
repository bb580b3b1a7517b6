// Stand-in for Google Mobile Ads' banner AdView: an empty container (no height); a load gets no fill, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing and fires no listener, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
