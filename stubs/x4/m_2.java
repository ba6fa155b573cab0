/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package x4;

/** EncodedPayload. */
public final class m_2 {
    public final u4.b_2 a;
    public final byte[] b;

    public m_2(u4.b_2 encoding, byte[] bytes) {
        this.a = encoding;
        this.b = bytes;
    }
}
