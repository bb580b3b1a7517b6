// Stand-in for the future-callback interface of Google Mobile Ads: b = success, t = failure.
package com.google.android.gms.internal.ads;

public interface v61 {
    void b(Object result);

    void t(Throwable error);
}
