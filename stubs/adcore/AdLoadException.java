/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adcore;

public class AdLoadException extends Exception {
    public final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
