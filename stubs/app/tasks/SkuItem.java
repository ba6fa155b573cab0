/*
 * Stand-in for Play Billing's SKU entry of a details query (the billing library is stood in for
 * here).
 */
package app.tasks;

public class SkuItem {
    public final String sku;

    public SkuItem(String sku) {
        this.sku = sku;
    }
}
