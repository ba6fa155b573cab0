/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package e5;

/** PersistedEvent. */
public class b_2 {
    public b_2(long id, x4.r_2 transportContext, x4.n_2 event) {
    }
}
