// Stand-in for a Google Mobile Ads signal-request value.
package com.google.android.gms.internal.ads;

public final class gv {
}
