/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase Remote Config
 * libraries, named by the library code R8 copied into app.quiz.tasks.MultiTask. No job of the app reaches it. */
package s8;

/** The success continuation of FirebaseRemoteConfig.activate(). */
public final class a_2 implements e7.h_2 {
    public a_2(y9.b_2 remoteConfig) {
    }

    @Override
    public e7.i_2 d(Object result) {
        return null;
    }
}
