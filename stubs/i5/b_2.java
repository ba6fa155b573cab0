/*
 * Stand-in for the Google Mobile Ads SDK's AdListener (the SDK is not served here): c is
 * onAdFailedToLoad, e is onAdLoaded.
 */
package i5;

public abstract class b_2 {
    public void c(j_2 error) {
    }

    public void e() {
    }
}
