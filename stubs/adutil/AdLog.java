/*
 * Plain declaration of a Google Mobile Ads SDK internal that only copied library code names (nothing runs it).
 */
package adutil;

public class AdLog {
    public static void logError(String message, Throwable error) {
    }

    public static void logWarning(String message) {
    }
}
