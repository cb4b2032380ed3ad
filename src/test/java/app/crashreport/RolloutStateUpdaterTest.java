/*
 * Checks that rollout assignments are stored with long variant values cut to 256 characters and
 * persisted on a background worker, and that sending the same assignments again persists nothing.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RolloutAssignmentItem;
import remoteconfig.RolloutAssignmentList;

import rollouts.RolloutAssignmentRecord;

import state.RolloutContext;

import workers.WorkerPool;

@RunWith(RobolectricTestRunner.class)
public class RolloutStateUpdaterTest {
    @Test
    public void storesCutValuesAndQueuesOnlyChanges() throws Exception {
        RolloutContext context = new RolloutContext(new WorkerPool());
        RolloutStateUpdater updater = new RolloutStateUpdater(context);
        HashSet assignments = new HashSet();
        assignments.add(new RolloutAssignmentItem("r1", "key", "x".repeat(300), "v1", 7L));
        updater.updateRolloutState(new RolloutAssignmentList(assignments));
        // Submitting an empty task and waiting on it gives the update's background work time to
        // run before the asserts read its results.
        context.workers.backgroundWorker.submit(() -> { }).get();
        List stored = context.rolloutAssignments.getAssignments();
        // The 300-character value comes back as its first 256 characters, and the other fields are
        // unchanged.
        assertEquals(List.of(new RolloutAssignmentRecord("r1", "key", "x".repeat(256), "v1", 7L)), stored);
        assertEquals(stored, context.persisted);

        // Persisted is cleared and the same set is sent again. It stays null, so an unchanged
        // state is not written a second time.
        context.persisted = null;
        updater.updateRolloutState(new RolloutAssignmentList(assignments));
        context.workers.backgroundWorker.submit(() -> { }).get();
        assertNull(context.persisted);
    }
}
