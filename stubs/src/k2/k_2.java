// Stand-in for the in-app billing helper's BillingProcessor (renamed and real member names): connects, initialises, answers unpaid.
package k2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import java.util.List;

import billing.BillingCache;
import billing.BillingEventListener;
import billing.SkuDetailsCallback;

public class k_2 {
    public static int u;
    public final BillingEventListener listener;
    public final BillingClient billingClient = new BillingClient();
    public final BillingClient n = billingClient;
    public final BillingCache cache = new BillingCache();
    public final BillingCache p = cache;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;

    public k_2(Context context, BillingEventListener listener) {
        this.listener = listener;
        // Reports itself initialised on the next main-loop turn without any connection, where
        // BillingProcessor waits for its billing client to connect.
        handler.post(() -> {
            initialized = true;
            listener.onBillingInitialized();
        });
    }

    /** The stand-in holds no purchase records, so there is never anything to consume. */
    public static m_2 p(String productId, BillingCache cache) {
        Log.i("iabv3", "No purchase to consume for " + productId);
        return null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean t() {
        return isInitialized();
    }

    /**
     * Never starts a purchase flow, unlike BillingProcessor; every call only reports an error to
     * the listener.
     */
    public void purchase(Activity activity, String productId) {
        reportBillingError(3, new Throwable("Purchases are not available"));
    }

    public void w(Activity activity, String productId) {
        purchase(activity, productId);
    }

    public void reportBillingError(int code, Throwable error) {
        Log.e("iabv3", "Billing error " + code, error);
        handler.post(() -> listener.onBillingError(code, error));
    }

    public void x(int code, Exception error) {
        reportBillingError(code, error);
    }

    public void y(Object purchasesListener) {
        Log.e("iabv3", "Purchases error");
    }

    public void reportSkuDetailsError(SkuDetailsCallback callback, String error) {
        callback.onError(error);
    }

    // Nothing is bought through the stand-in, so there is never a purchase to process.
    public void processProduct(String productId) {
    }

    public void processPurchases(List purchases) {
    }
}
