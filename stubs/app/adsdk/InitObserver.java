/*
 * Stand-in for the Google Mobile Ads SDK's init-status observer (the SDK is not served here).
 */
package app.adsdk;

import com.google.android.gms.internal.ads.b0_2;

public class InitObserver {
    public final b0_2 manager;

    public InitObserver(b0_2 manager) {
        this.manager = manager;
    }
}
