/* Declaration only: an R8-renamed internal of the Play services tasks / Firebase libraries
 * (Task), named by library code R8 copied into the app. No job of the app reaches it. */
package e7;

import java.util.concurrent.Executor;

public class i_2 {
    public final Object result;

    public i_2(Object result) {
        this.result = result;
    }

    public boolean o() {
        return true;
    }

    public Object k() {
        return result;
    }

    public i_2 g(Executor executor, h_2 continuation) {
        return continuation.d(result);
    }
}
