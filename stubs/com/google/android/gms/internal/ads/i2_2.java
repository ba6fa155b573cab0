/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

public class i2_2 {
    public boolean x;

    public void c() {
    }

    public void d() {
    }
}
