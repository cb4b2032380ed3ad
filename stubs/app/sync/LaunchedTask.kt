// Stand-in for library coroutine bodies launched by CoroutineTask: kind 0 is the network request constraint's
// timeout, kind 4 the DataStore actor's consumer, which handles messages until none is left.
package app.sync

import datastore.SimpleActor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import work.Logger

class LaunchedTask(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val controller = first as NetworkRequestConstraintController
            delay(controller.timeoutMs)
            Logger.get().debug(TrackerLog.TAG, "NetworkRequestConstraintController got no callback in ${controller.timeoutMs} ms")
            (second as ProducerScope<Any?>).trySend(ConstraintsNotMet(7))
        } else {
            val actor = first as SimpleActor
            do {
                scope.ensureActive()
                actor.consumeMessage(actor.second.receive())
            } while (actor.remainingMessages().decrementAndGet() != 0)
        }
    }
}
