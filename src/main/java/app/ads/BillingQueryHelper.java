package app.ads;

import android.text.TextUtils;

import app.callbacks.ActionDispatcher;
import app.config.AdUnits;

import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

/**
 * Billing callbacks tied to one PurchaseManager. The type argument is not stored.
 */
public final class BillingQueryHelper {
    public final PurchaseManager manager;

    public void queryPurchases(e2.d_2 billingResult, List list) {
        PurchaseManager purchaseManager = this.manager;
        Objects.requireNonNull(purchaseManager);
        // Response code 0 is OK in Play Billing. Any other code, or a missing client, means
        // nothing is queried.
        if (billingResult.a == 0 && !purchaseManager.isClientMissing()) {
            com.android.billingclient.api.a_2 client = purchaseManager.billingClient;
            ActionDispatcher dispatcher = new ActionDispatcher(purchaseManager);
            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
            e2.d_2 result;
            if (!clientImpl.a()) {
                result = e2.m_2.m;
            } else if (TextUtils.isEmpty("inapp")) {
                v6.a_2.f("BillingClient", "Please provide a valid SKU type.");
                result = e2.m_2.f;
            } else {
                // A non-null future returns early, leaving the dispatcher to receive the result.
                // Otherwise the result from d() is reported at once with an empty list.
                if ((Future) clientImpl.e(new com.android.billingclient.api.c_2(clientImpl, "inapp", dispatcher), 30000L,
                        new e2.r_2(dispatcher), clientImpl.b()) != null) {
                    return;
                }
                result = clientImpl.d();
            }
            v6.o_2<Object> emptyPurchases = v6.m_2.q;
            dispatcher.f(result, v6.n_2.s);
        }
    }

    public void handleSkuDetails(e2.d_2 billingResult, List list) {
        PurchaseManager purchaseManager = this.manager;
        Objects.requireNonNull(purchaseManager);
        // On error or an empty list nothing is dispatched, so the listener gets no callback.
        if (billingResult.a != 0 || list == null || list.size() <= 0) {
            return;
        }
        SkuDetails skuDetails = null;
        for (Object item : list) {
            // Takes the first entry whose id equals productSku. If none matches, the listener
            // still receives null.
            if (item != null && ((SkuDetails) item).a().equals(AdUnits.productSku)) {
                skuDetails = (SkuDetails) item;
                break;
            }
        }
        // The listener is always invoked on the UI thread.
        purchaseManager.activity.runOnUiThread(new DispatchTask(purchaseManager, skuDetails));
    }

    public BillingQueryHelper(PurchaseManager pm, int type) {
        this.manager = pm;
    }
}
