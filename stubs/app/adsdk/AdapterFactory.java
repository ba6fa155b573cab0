/*
 * Stand-in for the Google Mobile Ads SDK's mediation adapter factory (the SDK is not served here).
 */
package app.adsdk;

public class AdapterFactory {
}
