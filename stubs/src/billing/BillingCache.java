// Stand-in for the in-app billing helper's purchase cache: holds only products a test marked bought.
package billing;

import java.util.HashMap;

public final class BillingCache {
    public final HashMap<String, Boolean> purchases = new HashMap<>();

    public void reload() {
        purchases.clear();
        for (String productId : BillingProcessor.BOUGHT) purchases.put(productId, true);
    }
}
