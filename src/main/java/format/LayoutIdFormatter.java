package format;

/** Builds a view id name from a prefix, a number and a suffix, e.g. "font" 3 "_id". */
public class LayoutIdFormatter {
    public static String format(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
