// Stand-in for WorkManager's network request constraint: its controller, the constraint states, the network
// callbacks that produce them, and the collector that hands them to a listener.
package app.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import work.Constraints
import work.Logger
import workconstraints.ConstraintController
import workmodel.WorkSpec

sealed class ConstraintsState

object ConstraintsMet : ConstraintsState()

/** [reason] is WorkManager's stop reason; 7 is connectivity. */
data class ConstraintsNotMet(val reason: Int) : ConstraintsState()

object TrackerLog {
    const val TAG = "WM-NetworkRequestConstraintController"
}

interface ConstraintsListener {
    fun onConstraintsStateChanged(spec: WorkSpec, state: ConstraintsState)
}

/** Hands each state to the listener with its spec. */
class ConstraintsCollector(
    private val listener: ConstraintsListener,
    private val kind: Int,
    private val spec: WorkSpec,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        listener.onConstraintsStateChanged(spec, value as ConstraintsState)
    }
}

/** Tracks the network request a work spec requires; with no callback in [timeoutMs], the constraint is not met. */
class NetworkRequestConstraintController(
    @JvmField val connManager: ConnectivityManager,
    @JvmField val timeoutMs: Long = 1000L,
) : ConstraintController {
    override fun hasConstraint(spec: WorkSpec): Boolean = spec.constraints.requiredNetworkRequest != null

    @Suppress("UNCHECKED_CAST")
    override fun track(constraints: Constraints): Flow<ConstraintsState> =
        callbackFlow(CoroutineTask(constraints, this, 0) as suspend ProducerScope<ConstraintsState>.() -> Unit)
}

/** Stops the timeout and sends the state. */
class StateForwarder(private val timeoutJob: Job, private val kind: Int, private val scope: ProducerScope<Any?>) :
    (ConstraintsState) -> Unit {
    override fun invoke(state: ConstraintsState) {
        timeoutJob.cancel(null)
        scope.trySend(state)
    }
}

/** One callback on the default network serves every request; the last one leaving unregisters it. */
object SharedNetworkCallback : ConnectivityManager.NetworkCallback() {
    private val requests = LinkedHashMap<(ConstraintsState) -> Unit, NetworkRequest>()

    fun addCallback(
        connManager: ConnectivityManager,
        request: NetworkRequest,
        onConstraintState: (ConstraintsState) -> Unit,
    ): () -> Unit {
        synchronized(requests) {
            if (requests.isEmpty()) {
                Logger.get().debug(TrackerLog.TAG, "NetworkRequestConstraintController register shared callback")
                connManager.registerDefaultNetworkCallback(this)
            }
            requests[onConstraintState] = request
        }
        return {
            synchronized(requests) {
                requests.remove(onConstraintState)
                if (requests.isEmpty()) {
                    Logger.get().debug(TrackerLog.TAG, "NetworkRequestConstraintController unregister shared callback")
                    connManager.unregisterNetworkCallback(this)
                }
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        synchronized(requests) { requests.toList() }.forEach { (onState, request) ->
            onState(if (request.canBeSatisfiedBy(capabilities)) ConstraintsMet else ConstraintsNotMet(7))
        }
    }

    override fun onLost(network: Network) {
        synchronized(requests) { requests.keys.toList() }.forEach { it(ConstraintsNotMet(7)) }
    }
}

/** A callback of its own for one request: its network is met until lost. */
class IndividualNetworkCallback(private val onConstraintState: (ConstraintsState) -> Unit) :
    ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        onConstraintState(ConstraintsMet)
    }

    override fun onLost(network: Network) {
        onConstraintState(ConstraintsNotMet(7))
    }
}

/** Unregisters the callback, only if its registration went through. */
class CallbackUnregister(
    private val registered: Ref.BooleanRef,
    private val connManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
) : () -> Unit {
    override fun invoke() {
        if (registered.element) {
            Logger.get().debug(TrackerLog.TAG, "NetworkRequestConstraintController unregister callback")
            connManager.unregisterNetworkCallback(callback)
        }
    }
}
