/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams (the billing library is stood in for here).
 */
package app.tasks;

public class ConsumeParams {
    public String purchaseToken;
}
