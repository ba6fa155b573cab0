/*
 * Plain declaration of a Firebase task continuation that only copied library code names (nothing
 * runs it).
 */
package e7;

public interface h_2 {
    i_2 d(Object result);
}
