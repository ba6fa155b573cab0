/*
 * Stand-in for the Google Mobile Ads SDK's client API factory (the SDK is not served here).
 */
package n6;

public class kk {
}
