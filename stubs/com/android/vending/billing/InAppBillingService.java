/*
 * Stand-in for the Play Store's in-app billing service (package com.android.vending, action
 * com.android.vending.billing.InAppBillingService.BIND), which a host provides to the app under
 * Robolectric (see README). Its catalogue holds the premium product (AdUnits.premiumSku) at PRICE.
 * It answers unpaid: nothing is owned, and a purchase flow ends USER_CANCELED. (A test may
 * override purchaseSucceeds() in test code: then a purchase flow ends OK with a new,
 * unacknowledged purchase, which the service owns from then on and which can be acknowledged.)
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.config.AdUnits;

public class InAppBillingService extends IInAppBillingService.Stub {
    public static final String PACKAGE = "com.android.vending";
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PRICE = "$1.99";

    private final Context context;
    /** Owned products: SKU to acknowledged. */
    private final Map<String, Boolean> owned = new LinkedHashMap<>();

    public InAppBillingService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The purchase sheet's outcome: this store takes no payment. */
    protected boolean purchaseSucceeds() {
        return false;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && apiVersion <= 15 ? 0 : 3;
    }

    @Override
    public Bundle G0(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) {
        return l1(apiVersion, packageName, type, skusBundle);
    }

    @Override
    public Bundle l1(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> ids = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (ids != null && "inapp".equals(type)) {
            for (String sku : ids) {
                if (sku.equals(AdUnits.premiumSku)) {
                    details.add(details(sku));
                }
            }
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, null);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        if (!"inapp".equals(type) || !sku.equals(AdUnits.premiumSku)) {
            return answer(4);
        }
        if (owned.containsKey(sku)) {
            return answer(7);
        }
        // The purchase sheet's answer, sent as the PURCHASES_UPDATED broadcast when the sheet runs.
        Intent sheetAnswer = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName);
        if (purchaseSucceeds()) {
            // Ownership is recorded here, when the buy intent is handed out and before any sheet
            // runs; the Play Store records a purchase only once the user completes it.
            owned.put(sku, false);
            sheetAnswer.putExtras(purchases(packageName));
        } else {
            sheetAnswer.putExtra("RESPONSE_CODE", 1);
            sheetAnswer.putExtra("DEBUG_MESSAGE", "The user canceled the purchase.");
        }
        Bundle answer = answer(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, sheetAnswer,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return purchases(packageName);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        // The history here is just the current owned list, with the continuation token ignored;
        // the Play Store's history also lists past purchases, consumed ones included.
        return purchases(packageName);
    }

    @Override
    public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        for (String sku : owned.keySet()) {
            if (token(sku).equals(purchaseToken)) {
                owned.put(sku, true);
                return answer(0);
            }
        }
        return answer(8);
    }

    private Bundle purchases(String packageName) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, Boolean> product : owned.entrySet()) {
            try {
                // The purchaseTime put below is the time of each query in this stub, not the time
                // of the purchase as the Play Store reports it.
                data.add(new JSONObject()
                        .put("orderId", "GPA.0000-0000-0000-00000")
                        .put("packageName", packageName)
                        .put("productId", product.getKey())
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", token(product.getKey()))
                        .put("acknowledged", product.getValue())
                        .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            skus.add(product.getKey());
            // Signatures are empty strings in this stub; the Play Store signs each purchase's data
            // with the app's license key.
            signatures.add("");
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private String details(String sku) {
        try {
            return new JSONObject()
                    .put("productId", sku)
                    .put("type", "inapp")
                    .put("title", "Remove ads")
                    .put("description", "Learn without ads")
                    .put("price", PRICE)
                    .put("price_amount_micros", 1990000L)
                    .put("price_currency_code", "USD")
                    .put("skuDetailsToken", "details-" + sku)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String token(String sku) {
        return "purchase-" + sku;
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
