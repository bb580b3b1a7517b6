// Stand-in for Play Billing's BillingClient: always ready, answers product queries from its own small catalogue, holds no purchases.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import billing.SkuItem;

public class BillingClient {
    private static final String[][] CATALOGUE = {{"pdftoimage_premium", "PDF To Image Premium", "$2.99"}};

    public boolean c() {
        return true;
    }

    public void f(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuItem> details = new ArrayList<>();
        for (String[] product : CATALOGUE) {
            if (params.b.contains(product[0])) details.add(new SkuItem(product[0], product[1], product[2]));
        }
        listener.onSkuDetailsResponse(details);
    }

    /**
     * This stub does nothing and never calls the listener back; Play Billing answers every consume
     * request through its listener.
     */
    public void b(ConsumeParams params, Object listener) {
    }
}
