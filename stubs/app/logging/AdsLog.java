/*
 * Stand-in for the Google Mobile Ads SDK's logger (the SDK is not served here).
 */
package app.logging;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
