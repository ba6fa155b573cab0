/*
 * Plain declaration of Firebase's task factory that only copied library code names (nothing runs
 * it): e is forResult.
 */
package e7;

public class l_2 {
    public static i_2 e(Object result) {
        return new i_2(result);
    }
}
