/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package e5;

/** EventStoreConfig. */
public abstract class e_2 {
    public static e_2 a;

    public abstract int d();

    public abstract long e();
}
