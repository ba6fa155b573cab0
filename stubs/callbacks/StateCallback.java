/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package callbacks;

/** The critical section that cleans up the event store. */
public final class StateCallback implements Runnable {
    public StateCallback(Object eventStore) {
    }

    @Override
    public void run() {
    }
}
