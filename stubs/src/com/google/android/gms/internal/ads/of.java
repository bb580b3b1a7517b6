// Stand-in for Google Mobile Ads' request parcel factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class of {
    public static Object m(Context context, Object requestData) {
        return requestData;
    }
}
