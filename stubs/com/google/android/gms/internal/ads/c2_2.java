/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

public class c2_2 {
    public static void U0(c2_2 view) {
    }
}
