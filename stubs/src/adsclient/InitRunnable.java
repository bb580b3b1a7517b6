// Stand-in for Google Mobile Ads' background initialisation task.
package adsclient;

import android.content.Context;

public final class InitRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public InitRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.completeInitialization(context);
    }
}
