/*
 * Stand-in for the Google Play services Preconditions check the Mobile Ads SDK inlines (the SDK is
 * not served here): i is checkNotNull.
 */
package com.google.android.gms.common.internal;

public class d_2 {
    public static <T> T i(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
