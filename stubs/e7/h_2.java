/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase libraries
 * (SuccessContinuation), named by library code R8 copied into the app. No job of the app reaches it. */
package e7;

public interface h_2 {
    i_2 d(Object result);
}
