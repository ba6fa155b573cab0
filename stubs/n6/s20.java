/*
 * Stand-in for the Google Mobile Ads SDK's main-thread utilities (the SDK is not served here).
 */
package n6;

import android.os.Handler;
import android.os.Looper;

public class s20 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
