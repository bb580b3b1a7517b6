// Stand-in for Play Billing's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

import billing.SkuItem;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(List<SkuItem> details);
}
