/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package b5;

/** StorageMetrics. */
public final class e_2 {
    public static int c;

    public e_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    }
}
