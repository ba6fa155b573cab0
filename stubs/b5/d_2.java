/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package b5;

import java.util.List;

/** LogSourceMetrics. */
public final class d_2 {
    public d_2(String logSource, List<c_2> dropped) {
    }
}
