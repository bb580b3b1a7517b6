// Stand-in for Google Mobile Ads' flag registry: every flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hi {
    public static final di M6 = new di(false);
    public static final di R6 = new di(false);
    public static final di S9 = new di(false);
    public static final di T9 = new di(false);

    public static void a(Context context) {
    }
}
