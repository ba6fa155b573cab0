/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase libraries
 * (Tasks; e is forResult), named by library code R8 copied into the app. No job of the app reaches it. */
package e7;

public final class l_2 {
    public static i_2 e(Object result) {
        return new i_2(result);
    }
}
