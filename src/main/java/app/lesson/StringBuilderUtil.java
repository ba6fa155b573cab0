package app.lesson;

/**
 * Small helpers shared by lesson fragments.
 */
public final class StringBuilderUtil {

    /**
     * Appends {@code a + b} to the builder, followed by {@code separator},
     * and returns the sum.
     */
    public static int appendSum(int a, int b, StringBuilder builder, String separator) {
        // Overflow wraps silently: Integer.MAX_VALUE + 1 appends and returns Integer.MIN_VALUE.
        int sum = a + b;
        builder.append(sum);
        builder.append(separator);
        return sum;
    }
}
