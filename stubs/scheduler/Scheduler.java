// Stands in for WorkManager's scheduler.
package scheduler;

import workmodel.WorkSpec;

public interface Scheduler {
    void schedule(WorkSpec... specs);
}
