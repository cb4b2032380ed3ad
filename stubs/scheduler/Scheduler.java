// Stands in for WorkManager's scheduler.
package scheduler;

import model.RequestData;

public interface Scheduler {
    void schedule(RequestData... specs);
}
