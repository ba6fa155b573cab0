/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package sync;

public class TaskRunner {
    public interface Callback {
        Object collect();
    }
}
