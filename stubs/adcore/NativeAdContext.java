/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class NativeAdContext {
    public Holder holder;

    public static class Holder {
        public Object options;
    }
}
