/*
 * Stand-in for the Google Mobile Ads SDK's wrapper of a native-ad-loaded listener (the SDK is not
 * served here).
 */
package n6;

public class hy {
    public final u5.b_2.c_2 listener;

    public hy(u5.b_2.c_2 listener) {
        this.listener = listener;
    }
}
