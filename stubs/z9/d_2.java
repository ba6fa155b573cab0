/* Declaration only: an R8-renamed internal of Firebase Remote Config (ConfigContainer), named by
 * library code R8 copied into the app. No job of the app reaches it. */
package z9;

public class d_2 {
    public Object c;
}
