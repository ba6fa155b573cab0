/*
 * Stand-in for the Google Mobile Ads SDK's ad-view client (the SDK is not served here): i is the
 * remote ad manager, which only a filled ad would have.
 */
package com.google.android.gms.internal.ads;

import n6.gl;

public class a0_2 {
    public gl i;
}
