/*
 * Stand-in for the Google Mobile Ads SDK's wrapper of an AdListener (the SDK is not served here).
 */
package n6;

public class oj {
    public final i5.b_2 listener;

    public oj(i5.b_2 listener) {
        this.listener = listener;
    }
}
