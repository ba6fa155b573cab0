/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package x4;

import java.util.Map;

/** EventInternal. */
public abstract class n_2 {
    public static a_2 a() {
        return new i_2.b_2();
    }

    public abstract Map<String, String> c();

    public abstract Integer d();

    public abstract m_2 e();

    public abstract long f();

    public abstract String h();

    public abstract long i();

    /** EventInternal.Builder. */
    public abstract static class a_2 {
        public abstract a_2 d(m_2 payload);

        public abstract a_2 e(long eventMillis);

        public abstract a_2 f(String transportName);

        public abstract a_2 g(long uptimeMillis);

        public abstract n_2 b();
    }
}
