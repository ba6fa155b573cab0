/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase Remote Config
 * libraries, named by the library code R8 copied into app.quiz.tasks.MultiTask. No job of the app reaches it. */
package e7;

/** Continuation. */
public interface a_2 {
    Object i(i_2 task);
}
