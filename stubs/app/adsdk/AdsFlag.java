/*
 * Stand-in for a Google Mobile Ads SDK feature flag (the SDK is not served here): a name and its
 * default value.
 */
package app.adsdk;

public class AdsFlag<T> {
    public final String name;
    public final T defaultValue;

    public AdsFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
