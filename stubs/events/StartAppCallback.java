/*
 * Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (the SDK is not served
 * here).
 */
package events;

public interface StartAppCallback {
    void onEvent(StartAppEvent status);
}
