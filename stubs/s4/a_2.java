/*
 * Stand-in for the Facebook mediation adapter's extras (the adapter is not served here): a is the
 * native-banner flag.
 */
package s4;

public class a_2 {
    public static boolean a;
}
