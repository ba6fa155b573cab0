/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase Remote Config
 * libraries, named by the library code R8 copied into app.quiz.tasks.MultiTask. No job of the app reaches it. */
package y9;

import java.util.concurrent.Executor;

/** FirebaseRemoteConfig. */
public final class b_2 {
    public Executor c;
    public CacheClient e;

    /** ConfigCacheClient. */
    public interface CacheClient {
        e7.i_2 c(z9.d_2 container);
    }
}
