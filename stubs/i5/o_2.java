/*
 * Stand-in for the Google Mobile Ads SDK's VideoOptions and its Builder (the SDK is not served
 * here): a is startMuted.
 */
package i5;

public class o_2 {
    public final boolean startMuted;

    public o_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
