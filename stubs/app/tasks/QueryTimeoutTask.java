/*
 * Stand-in for Play Billing's purchase-history timeout (the billing library is stood in for here):
 * answers the history listener with SERVICE_TIMEOUT.
 */
package app.tasks;

import app.ads.BillingQueryHelper;

public class QueryTimeoutTask implements Runnable {
    private final BillingQueryHelper helper;

    public QueryTimeoutTask(BillingQueryHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.queryPurchases(ResponseCode.serviceTimeout, null);
    }
}
