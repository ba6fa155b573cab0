/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package u4;

/** Encoding. */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
