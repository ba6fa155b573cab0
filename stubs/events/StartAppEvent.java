/*
 * Stand-in for the Google Mobile Ads SDK's InitializationStatus (the SDK is not served here).
 */
package events;

public interface StartAppEvent {
}
