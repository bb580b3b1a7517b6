// Stand-in for the in-app billing helper's BillingProcessor under its real name; the behaviour is k2.k_2's.
package billing;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import k2.k_2;

public class BillingProcessor extends k_2 {
    static final Set<String> BOUGHT = ConcurrentHashMap.newKeySet();

    public BillingProcessor(Context context, BillingEventListener listener) {
        super(context, listener);
    }

    /** For tests only: marks a product bought (or no longer bought) for every later cache reload. */
    public static void setPurchased(String productId, boolean bought) {
        if (bought) BOUGHT.add(productId);
        else BOUGHT.remove(productId);
    }
}
