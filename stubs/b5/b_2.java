/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package b5;

/** GlobalMetrics. */
public final class b_2 {
    public static int b;

    public b_2(e_2 storageMetrics) {
    }
}
