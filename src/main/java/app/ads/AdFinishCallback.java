/*
 * InterstitialManager runs this callback when an interstitial flow ends or is skipped.
 */
package app.ads;

public interface AdFinishCallback {
    void onFinished();
}
