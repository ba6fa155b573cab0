/*
 * Stand-in for Play Billing's BillingClientStateListener (the billing library is stood in for
 * here): onResult is onBillingSetupFinished.
 */
package app.tasks;

public interface SetupListener {
    void onResult(BillingResult billingResult);
}
