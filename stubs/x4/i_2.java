/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package x4;

/** EventInternal (generated value class). */
public abstract class i_2 extends n_2 {
    /** Its builder. */
    public static class b_2 extends n_2.a_2 {
        public Integer b;

        @Override
        public n_2.a_2 d(m_2 payload) {
            return this;
        }

        @Override
        public n_2.a_2 e(long eventMillis) {
            return this;
        }

        @Override
        public n_2.a_2 f(String transportName) {
            return this;
        }

        @Override
        public n_2.a_2 g(long uptimeMillis) {
            return this;
        }

        @Override
        public n_2 b() {
            return null;
        }
    }
}
