/*
 * Runs one of two jobs for the App, chosen by the type given at construction. The setup job first
 * claims a one-shot flag on the shared ads manager under its state lock. Then, under the setting
 * lock, it binds the client, installs a listener and an adapter creator, and sends request
 * settings if any exist. It finishes initialization on a background executor, on a worker
 * executor, or on the calling thread. The other job sets the app's interstitial flag and logs the
 * change.
 */
package app.pdf;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import adsclient.ClientSettings;
import adsclient.InitRunnable;
import adsclient.MobileAdsSettingManager;
import adsclient.RequestConfigParcel;
import adsclient.SettingManagerListener;
import adsconfig.RequestConfig;
import adsexec.AdsExecutors;
import adsutil.AdsLog;

import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.jj;
import kotlin.jvm.internal.Intrinsics;
import com.solrania.pdftojpg.App;

/* Type 0 initializes mobile ads; any other type enables interstitials in the manager. */
public final class AppInitTask implements Runnable {
    /**
     * Only the value 0 has its own branch in run; every other value takes the default branch.
     */
    public final int type;
    public final App app;

    public AppInitTask(App app, int type) {
        this.type = type;
        this.app = app;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int i = App.zeroConstant;
                Intrinsics.checkNotNullParameter(app, "this$0");
                Context applicationContext = app.getApplicationContext();
                MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
                // Only the first caller starts initialization.
                synchronized (manager.stateLock) {
                    // A repeated run, or a run after completion, returns here without changing the
                    // manager, so posting the task again does nothing.
                    if (manager.initializing || manager.initialized) {
                        return;
                    }
                    manager.initializing = true;
                }
                // The initializing flag is already set at this point, so if this throws, the
                // manager stays marked as initializing and later runs also return early.
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                synchronized (manager.settingLock) {
                    try {
                        manager.ensureClient(applicationContext);
                        manager.settingService.setListener(new SettingManagerListener(manager));
                        manager.settingService.setAdapterCreator(new dp());
                        RequestConfig config = manager.requestConfig;
                        // When both settings are -1, nothing has been configured and no parcel is
                        // sent; a failure to send the parcel is only logged.
                        if (!(config.firstSetting == -1 && config.secondSetting == -1)) {
                            try {
                                manager.settingService.setRequestConfiguration(new RequestConfigParcel(config));
                            } catch (RemoteException e) {
                                AdsLog.logWarning("Unable to set request configuration parcel.", e);
                            }
                        }
                    } catch (RemoteException e) {
                        // Remote failures while binding are logged, and the steps below still run.
                        AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                    }
                    hi.a(applicationContext);
                    // These flag checks decide where initialization finishes. The background path
                    // passes 0 to InitRunnable and the worker path passes 1. Otherwise
                    // initialization completes on this thread while the setting lock is still
                    // held.
                    if (((Boolean) jj.a.k()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(hi.S9)).booleanValue()) {
                        AdsLog.logInfo("Initializing on bg thread");
                        AdsExecutors.backgroundExecutor.execute(new InitRunnable(manager, applicationContext, 0));
                    } else if (((Boolean) jj.b.k()).booleanValue() && ((Boolean) ClientSettings.instance.flags.get(hi.S9)).booleanValue()) {
                        AdsExecutors.workerExecutor.execute(new InitRunnable(manager, applicationContext, 1));
                    } else {
                        AdsLog.logInfo("Initializing on calling thread");
                        manager.completeInitialization(applicationContext);
                    }
                }
                break;
            }
            default: {
                int i2 = App.zeroConstant;
                Intrinsics.checkNotNullParameter(app, "this$0");
                // This is a plain field write on the app, made without holding any lock.
                app.showInterstitial = true;
                Log.i(app.tag, "Enabled showInterstitialInManager");
                break;
            }
        }
    }
}
