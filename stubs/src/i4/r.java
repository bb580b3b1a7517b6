// Stand-in for Google Mobile Ads' client flag holder.
package i4;

import com.google.android.gms.internal.ads.FlagStore;

public final class r {
    public static final r d = new r();
    public final FlagStore c = FlagStore.instance;
}
