/*
 * Stand-in for Play Billing's buy-intent request with extra parameters (the billing library is
 * stood in for here).
 */
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class v_2 implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final SkuDetails skuDetails;
    private final String skuType;
    private final Bundle extraParams;

    public v_2(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String skuType, c_2 params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() throws Exception {
        return client.f.getBuyIntentExtraParams(apiVersion, client.e.getPackageName(), skuDetails.getSku(), skuType, null, extraParams);
    }
}
