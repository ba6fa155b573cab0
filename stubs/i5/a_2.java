/*
 * Stand-in for the Google Mobile Ads SDK's AdError (the SDK is not served here): a code and a
 * message.
 */
package i5;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
