/*
 * Plain declaration of a Firebase components internal (OptionalProvider) that only copied library code names (nothing runs it).
 */
package r8;

public class k_2 {
    public static int g;
}
