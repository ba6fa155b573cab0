/*
 * Stand-in for Play Billing's BillingClient (the billing library's internals are inlined by the app
 * and stood in for here).
 */
package com.android.billingclient.api;

public abstract class BillingClient {
    public abstract boolean isReady();
}
