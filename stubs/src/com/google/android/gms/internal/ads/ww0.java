// Stand-in for Google Mobile Ads' signal monitor.
package com.google.android.gms.internal.ads;

public final class ww0 {
    public void a(tw0 status) {
    }

    public void h() {
    }
}
