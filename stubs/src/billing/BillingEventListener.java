// Stand-in for the in-app billing helper's IBillingHandler.
package billing;

public interface BillingEventListener {
    void onProductPurchased(String productId);

    void onPurchaseHistoryRestored();

    void onBillingError(int errorCode, Throwable error);

    void onBillingInitialized();
}
