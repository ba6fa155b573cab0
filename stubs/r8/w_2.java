/*
 * Plain declaration of a Firebase components internal (OptionalProvider) that only copied library code names (nothing runs it).
 */
package r8;

public class w_2 {
    public static final Object a = new Object();
}
