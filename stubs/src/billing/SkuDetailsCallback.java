// Stand-in for the in-app billing helper's product-details reply: hands the answer to the listener on the main thread.
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class SkuDetailsCallback {
    public final SkuListener listener;

    public SkuDetailsCallback(k2.k_2 processor, SkuListener listener) {
        this.listener = listener;
    }

    public void onLoaded(List<SkuItem> details) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSkuDetailsLoaded(details));
    }

    public void onError(String error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSkuDetailsError(error));
    }
}
