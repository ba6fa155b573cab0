/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.ads.internal.util;

public class f_2 {
    public void q() {
    }
}
