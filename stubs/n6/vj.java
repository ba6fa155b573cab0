/*
 * Stand-in for the Google Mobile Ads SDK's ad-request parcel factory (the SDK is not served here).
 */
package n6;

public class vj {
    public static final vj a = new vj();
}
