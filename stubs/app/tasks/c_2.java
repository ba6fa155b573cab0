/*
 * Stand-in for Play Billing's BillingFlowParams (the billing library is stood in for here): a the
 * SKU has a package name, b accountId, c oldSkuPurchaseToken, d obfuscatedProfileId, e
 * prorationMode, f the SKU details, g vr.
 */
package app.tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class c_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
