/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the SDK is not served here).
 */
package fullscreen;

import i5.a_2;

public abstract class ContentCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(a_2 error) {
    }

    public void onAdShown() {
    }
}
