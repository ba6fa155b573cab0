/* Declaration only: an R8-renamed internal of Google's datatransport runtime, named by the library code
 * R8 copied into app.quiz.tasks.MultiTask / PhrasesRunnable. No job of the app reaches it. */
package b5;

/** LogEventDropped. */
public final class c_2 {
    public c_2(long count, a_2 reason) {
    }

    /** LogEventDropped.Reason. */
    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
