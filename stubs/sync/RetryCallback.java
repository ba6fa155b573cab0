/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package sync;

import jobs.UploadTarget;

/** The critical section that schedules a later upload attempt. */
public final class RetryCallback implements Runnable {
    public RetryCallback(UploadScheduler scheduler, UploadTarget target, int attempt) {
    }

    @Override
    public void run() {
    }
}
