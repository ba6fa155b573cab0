/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package f5;

/** SynchronizationGuard. */
public final class b_2 {
    /** CriticalSection. */
    public interface a_2 {
        Object d();
    }
}
