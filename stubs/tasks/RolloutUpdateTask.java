// Stands in for the Crashlytics task that persists the rollout state.
package tasks;

import java.util.List;

import state.RolloutContext;

public final class RolloutUpdateTask implements Runnable {
    public final RolloutContext context;
    public final List assignments;

    public RolloutUpdateTask(RolloutContext context, List assignments) {
        this.context = context;
        this.assignments = assignments;
    }

    @Override
    public void run() {
        context.persisted = assignments;
    }
}
