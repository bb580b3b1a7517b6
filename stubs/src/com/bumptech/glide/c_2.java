// Stand-in for a class in Glide's package that does the banner-ad setup: no banner for premium users, else a load.
package com.bumptech.glide;

import android.view.View;
import com.google.android.gms.ads.AdView;
import com.solrania.pdftojpg.App;
import com.google.android.gms.ads.AdRequest;

public final class c_2 {
    public static void v(App app, AdView adView) {
        if (App.isPremium(app)) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.loadAd(new AdRequest.Builder().build());
    }
}
