// Stands in for Remote Config's rollouts state: the set of active assignments.
package remoteconfig;

import java.util.HashSet;

public final class RolloutAssignmentList {
    public final HashSet assignments;

    public RolloutAssignmentList(HashSet assignments) {
        this.assignments = assignments;
    }
}
