/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

public class l2_2 {
    public Target t;

    public interface Target {
        void d();
    }
}
