/*
 * Stand-in for Play Billing's ProxyBillingActivity (the billing library is stood in for here): it
 * runs the purchase sheet that the billing service handed over as BUY_INTENT. The stand-in
 * service's sheet is its answer itself (a PURCHASES_UPDATED broadcast), so it is sent at once.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            if (buyIntent != null) {
                buyIntent.send();
            }
        } catch (PendingIntent.CanceledException e) {
            Log.w("ProxyBillingActivity", "The purchase sheet was canceled", e);
        }
        finish();
    }
}
