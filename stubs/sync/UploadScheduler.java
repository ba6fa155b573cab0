/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package sync;

import android.content.Context;

import jobs.UploadTarget;

/** Uploader. */
public abstract class UploadScheduler {
    public Guard guard;
    public Object connectionState;
    public Context context;
    public RetryScheduler retryScheduler;

    public abstract void upload(UploadTarget target, int attempt);

    /** SynchronizationGuard. */
    public interface Guard {
        void runLocked(Runnable section);
    }

    /** WorkScheduler. */
    public interface RetryScheduler {
        void schedule(UploadTarget target, int attempt);
    }
}
