/*
 * Stand-in for Play Billing's PURCHASES_UPDATED receiver (the billing library is stood in for
 * here): hands the answer of a purchase flow to the purchases-updated listener.
 */
package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import logging.BillingLogger;

public class Receiver extends BroadcastReceiver {
    public boolean registered;
    public final ConnectionHelper helper;
    private final Entry listener;

    public Receiver(ConnectionHelper helper, Entry listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResult result = new BillingResult(BillingLogger.a(extras, "BillingBroadcastManager"), BillingLogger.d(extras, "BillingBroadcastManager"));
        listener.onPurchasesUpdated(result, purchases(extras));
    }

    /** The purchases of a service answer, or null when it has none. */
    static List<Purchase> purchases(Bundle extras) {
        if (extras == null) {
            return null;
        }
        ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        if (data == null) {
            return null;
        }
        List<Purchase> purchases = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
            } catch (Exception e) {
                BillingLogger.warn("BillingHelper", "Got an exception trying to decode the purchase: " + e);
                return null;
            }
        }
        return purchases;
    }
}
