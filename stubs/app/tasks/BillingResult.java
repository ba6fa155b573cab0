/*
 * Stand-in for Play Billing's BillingResult (the billing library's internals that PurchaseManager,
 * BillingQueryHelper, PremiumClickListener and ActionDispatcher inline): a response code.
 */
package app.tasks;

public class BillingResult {
    public int responseCode;
    public String debugMessage = "";

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult(" + responseCode + ", " + debugMessage + ")";
    }
}
