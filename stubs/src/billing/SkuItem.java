// Stand-in for the in-app billing helper's SkuDetails.
package billing;

public final class SkuItem {
    public final String sku;
    public final String title;
    public final String price;

    public SkuItem(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }
}
