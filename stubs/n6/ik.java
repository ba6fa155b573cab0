/*
 * Stand-in for the Google Mobile Ads SDK's task that creates an ad-loader builder (the SDK is not
 * served here): d gives the builder for the ad unit.
 */
package n6;

import android.content.Context;

public class ik {
    public final String adUnitId;

    public ik(kk api, Context context, String adUnitId, wv adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new cl(adUnitId);
    }
}
