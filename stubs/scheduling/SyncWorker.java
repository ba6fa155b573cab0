/*
 * Plain declaration of a Google datatransport internal that only copied library code names (nothing runs it).
 */
package scheduling;

import runtime.WorkItem;

public class SyncWorker {
    public Repository repository;
    public Scheduler scheduler;

    public interface Repository {
        Iterable<WorkItem> loadAll();
    }

    public interface Scheduler {
        void enqueue(WorkItem item, int attempt);
    }
}
