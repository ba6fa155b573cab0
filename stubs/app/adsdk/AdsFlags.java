/*
 * Stand-in for the Google Mobile Ads SDK's flag registry (the SDK is not served here). The
 * initialization flag is off: this SDK cannot initialize, so ad requests just fail.
 */
package app.adsdk;

import android.content.Context;

public class AdsFlags {
    public static final AdsFlag<Boolean> initializationFlag = new AdsFlag<>("gads:initialization", false);

    public static void initialize(Context context) {
    }
}
