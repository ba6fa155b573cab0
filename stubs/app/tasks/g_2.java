/*
 * Stand-in for Play Billing's buy-intent request (the billing library is stood in for here): asks
 * the bound billing service for the buy intent of one SKU.
 */
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class g_2 implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final SkuDetails skuDetails;
    private final String skuType;

    public g_2(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.f.getBuyIntent(3, client.e.getPackageName(), skuDetails.getSku(), skuType, null);
    }
}
