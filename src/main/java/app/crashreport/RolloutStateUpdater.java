/*
 * Turns a set of remote-config rollout assignments into Crashlytics rollout records and stores
 * them in the rollout context. Records are built outside any lock. Then, under the lock on the
 * stored assignments, the update is applied, and if it reports a change, a task carrying the
 * resulting assignment list is submitted to the background worker.
 */
package app.crashreport;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import profile.TypedHolder;

import remoteconfig.RolloutAssignmentItem;
import remoteconfig.RolloutAssignmentList;

import rollouts.CrashlyticsConstants;
import rollouts.RolloutAssignmentRecord;

import state.RolloutContext;

import tasks.RolloutUpdateTask;

public final class RolloutStateUpdater {
    public final RolloutContext rolloutContext;

    public RolloutStateUpdater(RolloutContext rolloutContext) {
        this.rolloutContext = rolloutContext;
    }

    public final void updateRolloutState(RolloutAssignmentList rolloutAssignmentList) {
        HashSet hashSet = rolloutAssignmentList.assignments;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashSet, 10));
        // The source is a HashSet, so records are added in no particular order.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            RolloutAssignmentItem rolloutAssignmentItem = (RolloutAssignmentItem) it.next();
            String rolloutId = rolloutAssignmentItem.rolloutId;
            String parameterKey = rolloutAssignmentItem.parameterKey;
            String parameterValue = rolloutAssignmentItem.parameterValue;
            String variantId = rolloutAssignmentItem.variantId;
            long templateVersion = rolloutAssignmentItem.templateVersion;
            TypedHolder typedHolder = CrashlyticsConstants.holder;
            // A value longer than 256 characters keeps only its first 256; a 300-character value
            // loses its last 44.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            arrayList.add(new RolloutAssignmentRecord(rolloutId, parameterKey, parameterValue, variantId, templateVersion));
        }
        // Holding the lock across update and getAssignments stops another thread that locks the
        // same object from changing the assignments between the two calls, so the task gets the
        // list this update produced.
        synchronized (rolloutContext.rolloutAssignments) {
            if (rolloutContext.rolloutAssignments.update(arrayList)) {
                List list = rolloutContext.rolloutAssignments.getAssignments();
                rolloutContext.workers.backgroundWorker.submit(new RolloutUpdateTask(rolloutContext, list));
            }
        }
        // The message is logged whether or not the state changed.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
