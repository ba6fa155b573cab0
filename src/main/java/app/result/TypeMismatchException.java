/*
 * A ClassCastException subtype carrying a caller-supplied message for failed type checks.
 */
package app.result;

public class TypeMismatchException extends ClassCastException {

    public TypeMismatchException(String message) {
        super(message);
    }
}
