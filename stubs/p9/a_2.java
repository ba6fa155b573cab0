/*
 * Plain declaration of a Firebase components internal (OptionalProvider) that only copied library code names (nothing runs it).
 */
package p9;

public class a_2 {
    public interface a_3 {
        void b(b_2 provider);
    }
}
