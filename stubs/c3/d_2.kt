// Stand-in for WorkManager's constraint controllers: whether a work spec names a constraint, and a flow of that
// constraint's state. c_2 kinds: 0 charging, 1 battery not low, 2 connected, 3 unmetered, 4 storage not low,
// 5 not roaming (f_2), 6 metered (e_2).
package c3

import app.sync.ConstraintsMet
import app.sync.ConstraintsNotMet
import app.sync.ConstraintsState
import d3.NetworkState
import d3.g_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import work.Constraints
import work.NetworkType
import workmodel.WorkSpec

interface d_2 {
    /** Whether the spec's constraints name this controller's constraint. */
    fun a(spec: WorkSpec): Boolean

    /** The constraint's state, for as long as it is collected. */
    fun b(constraints: Constraints): Flow<ConstraintsState>
}

open class c_2(@JvmField val tracker: g_2, @JvmField val kind: Int) : d_2 {
    constructor(tracker: d3.a_2) : this(tracker, 1)

    override fun a(spec: WorkSpec): Boolean {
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
        return !network.connected || when (kind) {
            3 -> network.metered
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

    override fun b(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        val listener: (Any?) -> Unit = { trySend(if (isConstrained(it)) ConstraintsNotMet(reason()) else ConstraintsMet) }
        tracker.addListener(listener)
        awaitClose { tracker.removeListener(listener) }
    }
}

class f_2(tracker: g_2) : c_2(tracker, 5)

class e_2(tracker: g_2) : c_2(tracker, 6)
