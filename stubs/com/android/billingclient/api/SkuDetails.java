/*
 * Stand-in for Play Billing's SkuDetails (the billing library is stood in for here): a is the
 * original JSON, b the parsed JSON; a() is the SKU, c() its package name.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String c() {
        return b.optString("packageName");
    }

    public String getSku() {
        return a();
    }

    public String getType() {
        return b.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
