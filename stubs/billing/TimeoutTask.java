/*
 * Stand-in for Play Billing's SKU-details timeout (the billing library is stood in for here):
 * answers the details listener with SERVICE_TIMEOUT.
 */
package billing;

import app.ads.BillingQueryHelper;
import app.tasks.ResponseCode;

public class TimeoutTask implements Runnable {
    private final BillingQueryHelper helper;

    public TimeoutTask(BillingQueryHelper helper, Object unused) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.handleSkuDetails(ResponseCode.serviceTimeout, null);
    }
}
