/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package logging;

public class Logger {
    public static void info(String tag, String format, Object argument) {
    }

    public static void error(String tag, String message, Throwable error) {
    }

    public static void debug(String tag, String message) {
    }
}
