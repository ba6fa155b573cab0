/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (the billing library is stood in for here).
 */
package app.tasks;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface Entry {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
