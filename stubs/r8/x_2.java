/*
 * Plain declaration of a Firebase components internal (OptionalProvider) that only copied library code names (nothing runs it).
 */
package r8;

public class x_2 {
    public p9.a_2.a_3 a;
    public Object b = w_2.a;
}
