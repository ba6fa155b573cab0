/*
 * Holds the ad state for one activity: the current banner view, a controller, and the failure
 * targets that NativeAdLoader and AdBannerActivity set and the ad listeners read.
 */
package app.ads;

import android.app.Activity;

import ads.AdCallback;

public class AdHolder extends PrefsReader {
    // Ad references
    public i5.g_2 adView;
    public u5.b_2 adController;
    public AdCallback nativeHolder;
    public AdCallback bannerHolder;

    // Context reference
    public final Activity activity;

    public AdHolder(Activity activity) {
        this.activity = activity;
    }
}
