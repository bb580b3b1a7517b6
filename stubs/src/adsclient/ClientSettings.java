// Stand-in for Google Mobile Ads' client flag holder.
package adsclient;

import com.google.android.gms.internal.ads.FlagStore;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final FlagStore flags = FlagStore.instance;
}
