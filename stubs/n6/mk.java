/*
 * Stand-in for the Google Mobile Ads SDK's client singleton (the SDK is not served here): f.b is
 * its API factory.
 */
package n6;

public class mk {
    public static final mk f = new mk();

    public final kk b = new kk();
}
