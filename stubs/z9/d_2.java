/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase Remote Config
 * libraries, named by the library code R8 copied into app.quiz.tasks.MultiTask. No job of the app reaches it. */
package z9;

/** ConfigContainer. */
public final class d_2 {
    public Object c;
}
