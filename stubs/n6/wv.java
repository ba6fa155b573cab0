/*
 * Stand-in for the Google Mobile Ads SDK's mediation adapter creator (the SDK is not served here).
 */
package n6;

public class wv {
}
