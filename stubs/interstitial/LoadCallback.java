/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the SDK is not served here).
 */
package interstitial;

import i5.j_2;

public abstract class LoadCallback {
    public void onAdFailedToLoad(j_2 error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
