// Stands in for Crashlytics' rollout assignment list: at most 128, replaced only on a change.
package rollouts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignments {
    private List assignments = new ArrayList();

    /** Returns whether the stored list changed. */
    public synchronized boolean update(List next) {
        List capped = next.size() > 128 ? next.subList(0, 128) : next;
        if (capped.equals(assignments)) {
            return false;
        }
        assignments = new ArrayList(capped);
        return true;
    }

    public synchronized List getAssignments() {
        return Collections.unmodifiableList(new ArrayList(assignments));
    }
}
