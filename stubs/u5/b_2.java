/*
 * Stand-in for the Google Mobile Ads SDK's NativeAd (the SDK is not served here). No native ad is
 * filled here, so c_2 (OnNativeAdLoadedListener) is never called and declares nothing.
 */
package u5;

public abstract class b_2 {
    public interface c_2 {
    }
}
