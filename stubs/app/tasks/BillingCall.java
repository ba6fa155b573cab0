/*
 * Stand-in for Play Billing's service calls (the billing library is stood in for here): the
 * purchase-history query (answered to BillingQueryHelper.queryPurchases), the purchases query
 * (answered to ActionDispatcher.onPurchasesUpdated) and acknowledging a purchase (answered to
 * BillingQueryHelper.onAcknowledged). Answers go through the UI handler.
 */
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

import app.ads.BillingQueryHelper;
import app.callbacks.ActionDispatcher;
import logging.BillingLogger;

/**
 * Carries out one of three service calls, picked by kind (0 history, 1 purchases, 2 acknowledge).
 * It turns the answer bundle into a BillingResult, and for the two queries into a purchase list as
 * well. It then posts both to the client's handler c, so the listener runs there and not on the
 * calling thread.
 */
public class BillingCall implements Callable<Object> {
    private final int kind;
    private final BillingClientImpl client;
    private final String skuType;
    private final ConsumeParams params;
    private final BillingQueryHelper helper;
    private final ActionDispatcher dispatcher;

    /** The purchase-history query. */
    public BillingCall(BillingClientImpl client, String skuType, BillingQueryHelper helper) {
        this(0, client, skuType, null, helper, null);
    }

    /** The purchases query. */
    public BillingCall(BillingClientImpl client, String skuType, ActionDispatcher dispatcher) {
        this(1, client, skuType, null, null, dispatcher);
    }

    /** Acknowledging a purchase. */
    public BillingCall(BillingClientImpl client, ConsumeParams params, BillingQueryHelper helper) {
        this(2, client, null, params, helper, null);
    }

    private BillingCall(int kind, BillingClientImpl client, String skuType, ConsumeParams params, BillingQueryHelper helper, ActionDispatcher dispatcher) {
        this.kind = kind;
        this.client = client;
        this.skuType = skuType;
        this.params = params;
        this.helper = helper;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object call() {
        String packageName = client.e.getPackageName();
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", client.b);
        BillingResult result;
        List<Purchase> purchases = null;
        try {
            Bundle answer;
            if (kind == 0) {
                answer = client.f.getPurchaseHistory(6, packageName, skuType, null, extras);
            } else if (kind == 1) {
                answer = client.f.getPurchases(client.k ? 9 : 3, packageName, skuType, null, extras);
            } else {
                answer = client.f.acknowledgePurchase(9, packageName, params.purchaseToken, extras);
            }
            result = new BillingResult(BillingLogger.a(answer, "BillingClient"), BillingLogger.d(answer, "BillingClient"));
            if (kind != 2 && result.responseCode == 0) {
                purchases = Receiver.purchases(answer);
                if (purchases == null) {
                    result = ResponseCode.internalError;
                }
            }
        } catch (Exception e) {
            BillingLogger.warn("BillingClient", "Got exception trying to call the billing service; try to reconnect " + e);
            result = ResponseCode.serviceDisconnected;
        }
        BillingResult answered = result;
        List<Purchase> answeredPurchases = purchases;
        client.c.post(() -> {
            if (kind == 0) {
                helper.queryPurchases(answered, answeredPurchases);
            } else if (kind == 1) {
                dispatcher.onPurchasesUpdated(answered, answeredPurchases);
            } else {
                helper.onAcknowledged(answered);
            }
        });
        return null;
    }
}
