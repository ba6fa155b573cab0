/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package b5;

import java.util.ArrayList;
import java.util.List;

/** ClientMetrics. */
public final class a_2 {
    public a_2(f_2 window, List<d_2> logSources, b_2 globalMetrics, String appNamespace) {
    }

    /** ClientMetrics.Builder. */
    public static final class a_3 {
        public f_2 a;
        public List<d_2> b = new ArrayList<>();
        public b_2 c;
        public String d;
    }
}
