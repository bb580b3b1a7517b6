// Stand-in for Google Mobile Ads' signal status record.
package com.google.android.gms.internal.ads;

public final class tw0 {
    public void E(String message) {
    }

    public void d(Throwable error) {
    }

    public void e(boolean success) {
    }
}
