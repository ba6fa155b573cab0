/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package c5;

/** DefaultScheduler. */
public final class b_2 {
    public WorkScheduler a;
    public EventStore d;

    public interface EventStore {
        Object V(x4.r_2 transportContext, x4.n_2 event);
    }

    public interface WorkScheduler {
        void a(x4.r_2 transportContext, int attempt);
    }
}
