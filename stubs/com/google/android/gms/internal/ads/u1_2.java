/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

public class u1_2 {
    public static int H;

    public void c(String event, String[] arguments) {
    }
}
