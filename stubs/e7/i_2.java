/*
 * Plain declaration of a Firebase task type that only copied library code names (nothing runs it).
 */
package e7;

public class i_2 {
    public final Object result;

    public i_2(Object result) {
        this.result = result;
    }
}
