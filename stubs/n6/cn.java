/*
 * Stand-in for the Google Mobile Ads SDK's ad loader (the SDK is not served here). No ad is filled
 * here: a load reports NO_FILL to the ad listener on the main thread. The fallback loader built
 * from dn has no listener and does nothing.
 */
package n6;

import android.os.Handler;
import android.os.Looper;

import i5.j_2;

public class cn {
    private final oj adListener;

    public cn(oj adListener) {
        this.adListener = adListener;
    }

    public cn(dn fallback) {
        this.adListener = null;
    }

    public void load() {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.listener.c(j_2.noFill()));
        }
    }
}
