/*
 * Stand-in for the Google Mobile Ads SDK's no-op ad loader (the SDK is not served here).
 */
package n6;

public class dn {
}
