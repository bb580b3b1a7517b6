// Stand-in for a Google Mobile Ads internal error value.
package com.google.android.gms.internal.ads;

public final class gs0 {
}
