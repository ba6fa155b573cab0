/*
 * Stand-in for the Google Mobile Ads SDK's client registry (the SDK is not served here): its flag
 * reader answers each flag's default.
 */
package app.adsdk;

public class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public <T> T read(AdsFlag<T> flag) {
            return flag.defaultValue;
        }
    }
}
