/*
 * Stand-in for the Google Mobile Ads SDK's client logger (the SDK is not served here): g error,
 * j and l warnings.
 */
package p5;

import android.util.Log;

public class p0_2 {
    private static final String TAG = "Ads";

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
