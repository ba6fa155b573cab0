/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.ads.internal.util;

public class g_2 {
    public static String b() {
        return "";
    }
}
