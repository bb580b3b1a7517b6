// Stand-in for the in-app billing helper's class-initialisation constant.
package billing;

public final class BillingManager {
    public static final int DEFAULT_VALUE = 0;
}
