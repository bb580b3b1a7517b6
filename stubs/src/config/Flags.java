// Stand-in for Google Mobile Ads' flag store holder.
package config;

import com.google.android.gms.internal.ads.FlagStore;

public final class Flags {
    public static final Flags instance = new Flags();
    public final FlagStore store = FlagStore.instance;
}
