// Stand-in for WorkManager's constraint controllers: whether a work spec names a constraint, and a flow of that
// constraint's state. BaseConstraintController kinds: 0 charging, 1 battery not low, 2 connected, 3 unmetered,
// 4 storage not low, 5 not roaming (NetworkNotRoamingController), 6 metered (NetworkMeteredController).
package workconstraints

import app.sync.ConstraintsMet
import app.sync.ConstraintsNotMet
import app.sync.ConstraintsState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import work.Constraints
import work.NetworkType
import workmodel.WorkSpec

interface ConstraintController {
    /** Whether the spec's constraints name this controller's constraint. */
    fun hasConstraint(spec: WorkSpec): Boolean

    /** The constraint's state, for as long as it is collected. */
    fun track(constraints: Constraints): Flow<ConstraintsState>
}

open class BaseConstraintController(@JvmField val tracker: ConstraintTracker, @JvmField val kind: Int) :
    ConstraintController {
    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun hasConstraint(spec: WorkSpec): Boolean {
        val constraints = spec.constraints
        return when (kind) {
            0 -> constraints.requiresCharging
            1 -> constraints.requiresBatteryNotLow
            4 -> constraints.requiresStorageNotLow
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType == NetworkType.UNMETERED
            5 -> constraints.requiredNetworkType == NetworkType.NOT_ROAMING
            else -> constraints.requiredNetworkType == NetworkType.METERED
        }
    }

    private fun isConstrained(value: Any?): Boolean {
        if (kind == 0 || kind == 1 || kind == 4) {
            return value != true
        }
        val network = value as NetworkState
        // Validation is not checked; WorkManager's connected constraint also needs it from API 26.
        return !network.connected || when (kind) {
            3 -> network.metered
            // Checked at every API level; WorkManager checks only connectivity before API 24.
            5 -> !network.notRoaming
            6 -> !network.metered
            else -> false
        }
    }

    /** WorkManager's stop reasons: battery not low 5, charging 6, connectivity 7, storage not low 9. */
    private fun reason(): Int = when (kind) {
        0 -> 6
        1 -> 5
        4 -> 9
        else -> 7
    }

    override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        val listener: (Any?) -> Unit = { trySend(if (isConstrained(it)) ConstraintsNotMet(reason()) else ConstraintsMet) }
        tracker.addListener(listener)
        awaitClose { tracker.removeListener(listener) }
    }
}

class NetworkNotRoamingController(tracker: ConstraintTracker) : BaseConstraintController(tracker, 5)

class NetworkMeteredController(tracker: ConstraintTracker) : BaseConstraintController(tracker, 6)
