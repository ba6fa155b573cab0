/*
 * Stand-in for the Google Mobile Ads SDK's utilities (the SDK is not served here): the main-thread
 * handler.
 */
package app.adsdk;

import android.os.Handler;
import android.os.Looper;

public class AdsUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
