// Stand-in for Google Mobile Ads' setting manager: initialisation only records that it is done.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import adsconfig.RequestConfig;
import com.google.android.gms.internal.ads.dp;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();
    public final Object stateLock = new Object();
    public final Object settingLock = new Object();
    public final RequestConfig requestConfig = new RequestConfig();
    public boolean initializing;
    public boolean initialized;
    public Service settingService;

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureClient(Context context) throws RemoteException {
        if (settingService == null) settingService = new Service();
    }

    public void completeInitialization(Context context) {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
        }
    }

    public static final class Service {
        public void setListener(SettingManagerListener listener) {
        }

        public void setAdapterCreator(dp creator) {
        }

        public void setRequestConfiguration(RequestConfigParcel parcel) throws RemoteException {
        }
    }
}
