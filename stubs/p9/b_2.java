/*
 * Plain declaration of a Firebase components internal (OptionalProvider) that only copied library code names (nothing runs it).
 */
package p9;

public class b_2 {
}
