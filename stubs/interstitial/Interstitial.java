/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (the SDK is not served here). No ad is
 * filled here: load reports NO_FILL to its callback on the main thread, so no instance is handed
 * out; show on an instance tells its content callback that there was nothing to show.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fullscreen.ContentCallback;
import i5.a_2;
import i5.d_2;
import i5.j_2;

public class Interstitial {
    public final String adUnitId;
    private ContentCallback contentCallback;

    private Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, d_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(j_2.noFill()));
    }

    public void setContentCallback(ContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdFailedToShow(new a_2(0, "The ad has no content."));
        }
    }
}
