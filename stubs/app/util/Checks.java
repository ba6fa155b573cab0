/*
 * Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under the name the copied Kotlin classes
 * (app.result) call it by.
 */
package app.util;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
