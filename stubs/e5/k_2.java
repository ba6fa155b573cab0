/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package e5;

/** A read of the time window of the client metrics. */
public class k_2 {
    public k_2(long now, int kind) {
    }
}
