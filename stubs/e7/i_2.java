/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase Remote Config
 * libraries, named by the library code R8 copied into app.quiz.tasks.MultiTask. No job of the app reaches it. */
package e7;

import java.util.concurrent.Executor;

/** Task. */
public abstract class i_2 {
    public abstract boolean o();

    public abstract Object k();

    public abstract i_2 g(Executor executor, h_2 continuation);
}
