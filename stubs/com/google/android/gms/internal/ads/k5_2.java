/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package com.google.android.gms.internal.ads;

public class k5_2 {
    /** Is an audio MIME type. */
    public static boolean c(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    /** Is a video MIME type. */
    public static boolean f(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
