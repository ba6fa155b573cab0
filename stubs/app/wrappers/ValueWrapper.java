/*
 * Stand-in for the Google Mobile Ads SDK's ObjectWrapper (the SDK is not served here): a value
 * handed across the SDK's service boundary.
 */
package app.wrappers;

public class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }
}
