// Stands in for Crashlytics' user metadata: the rollout assignments, the workers and the
// persisted rollout state.
package state;

import java.util.List;

import rollouts.RolloutAssignments;
import workers.WorkerPool;

public final class RolloutContext {
    public final RolloutAssignments rolloutAssignments = new RolloutAssignments();
    public final WorkerPool workers;
    public volatile List persisted;

    public RolloutContext(WorkerPool workers) {
        this.workers = workers;
    }
}
