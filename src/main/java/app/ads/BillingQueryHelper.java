/*
 * Handles billing results for PurchaseManager. queryPurchases starts an in-app purchase query
 * after a successful result. handleSkuDetails picks the premium SKU from a result list and hands
 * it to the listener on the UI thread. onAcknowledged turns on premium once an acknowledgement
 * succeeds.
 */
package app.ads;

import android.text.TextUtils;

import app.callbacks.ActionDispatcher;
import app.config.AdUnits;
import app.tasks.BillingCall;
import app.tasks.BillingResult;
import app.tasks.ResponseCode;
import app.tasks.TaskRunner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import logging.BillingLogger;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public final class BillingQueryHelper {
    public final PurchaseManager manager;

    public void queryPurchases(BillingResult billingResult, List list) {
        PurchaseManager purchaseManager = this.manager;
        Objects.requireNonNull(purchaseManager);
        // Response code 0 counts as success. Any other code, or a missing client, makes this a
        // no-op.
        if (billingResult.responseCode == 0 && !purchaseManager.isClientMissing()) {
            BillingClient client = purchaseManager.billingClient;
            ActionDispatcher dispatcher = new ActionDispatcher(purchaseManager);
            BillingClientImpl clientImpl = (BillingClientImpl) client;
            BillingResult result;
            // When the client is not ready, serviceDisconnected is sent to the dispatcher with an
            // empty purchase list.
            if (!clientImpl.isReady()) {
                result = ResponseCode.serviceDisconnected;
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLogger.warn("BillingClient", "Please provide a valid SKU type.");
                result = ResponseCode.developerError;
            } else {
                // A non-null Future returns at once and leaves the answer to the BillingCall and
                // TaskRunner, both of which are given the dispatcher. A null makes clientImpl.d()
                // the result, which is reported straight away with an empty list.
                if ((Future) clientImpl.e(new BillingCall(clientImpl, "inapp", dispatcher), 30000L,
                        new TaskRunner(dispatcher), clientImpl.b()) != null) {
                    return;
                }
                result = clientImpl.d();
            }
            List<Object> emptyPurchases = Collections.emptyList();
            dispatcher.onPurchasesUpdated(result, emptyPurchases);
        }
    }

    public void handleSkuDetails(BillingResult billingResult, List list) {
        PurchaseManager purchaseManager = this.manager;
        Objects.requireNonNull(purchaseManager);
        // A non-zero code, a null list or an empty list stops here, and the listener is not
        // called.
        if (billingResult.responseCode != 0 || list == null || list.size() <= 0) {
            return;
        }
        SkuDetails skuDetails = null;
        // The first entry whose a() equals AdUnits.premiumSku wins, and null entries are skipped.
        // If nothing matches, the listener is still called with null.
        for (Object item : list) {
            if (item != null && ((SkuDetails) item).a().equals(AdUnits.premiumSku)) {
                skuDetails = (SkuDetails) item;
                break;
            }
        }
        purchaseManager.activity.runOnUiThread(new DispatchTask(purchaseManager, skuDetails));
    }

    /** The answer to acknowledging a purchase: premium turns on once it is acknowledged. */
    public void onAcknowledged(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            manager.activatePremium();
        }
    }

    public BillingQueryHelper(PurchaseManager pm, int type) {
        this.manager = pm;
    }
}
