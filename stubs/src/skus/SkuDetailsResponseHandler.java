// Stand-in for the in-app billing helper's product-details response handler.
package skus;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import k2.k_2;
import billing.SkuDetailsCallback;
import billing.SkuItem;

public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final ArrayList details;
    public final SkuDetailsCallback callback;

    public SkuDetailsResponseHandler(k_2 processor, ArrayList details, SkuDetailsCallback callback, ArrayList<String> productIds) {
        this.details = details;
        this.callback = callback;
    }

    @Override
    public void onSkuDetailsResponse(List<SkuItem> list) {
        details.addAll(list);
        callback.onLoaded(details);
    }
}
