// Stand-in for DataStore's core: its states, its in-memory state cache, its store with the single actor that
// applies updates one at a time, and the update message.
package datastore

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import profile.TypedHolder

sealed class State

object UnInitialized : State()

class Data(@JvmField val value: Any?, @JvmField val version: Int) : State()

class ReadException(@JvmField val readException: Throwable) : State()

class Final(@JvmField val finalException: Throwable) : State()

class DataStoreInMemoryCache {
    private val state = MutableStateFlow<State>(UnInitialized)

    val flow: Flow<State> get() = state

    fun currentState(): State = state.value

    fun update(newState: State) {
        state.value = newState
    }
}

class UpdateMessage(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: State,
    @JvmField val callerContext: CoroutineContext,
)

/** [third] holds the count of messages not yet handled (TypedHolder kind 7). */
class SimpleActor(
    @JvmField val first: CoroutineScope,
    @JvmField val second: Channel<Any?>,
    @JvmField val third: TypedHolder,
    @JvmField val consumeMessage: suspend (Any?) -> Unit,
) {
    fun remainingMessages(): AtomicInteger = third.payload as AtomicInteger
}

/** A store whose value is read by [read] and written by [write]. */
open class DataStoreImpl(
    @JvmField val scope: CoroutineScope,
    private val read: suspend () -> Any?,
    private val write: suspend (Any?) -> Unit,
) {
    @JvmField
    val stateCache = DataStoreInMemoryCache()

    @JvmField
    val collectors = AtomicInteger()

    @JvmField
    val actor = SimpleActor(scope, Channel(Channel.UNLIMITED), TypedHolder(7)) { handleUpdate(it as UpdateMessage) }

    /** The cached state; unread or failed state is read again. */
    open suspend fun readState(): State {
        val state = stateCache.currentState()
        if (state is Data || state is Final) {
            return state
        }
        val newState = try {
            Data(read(), 1)
        } catch (e: Throwable) {
            ReadException(e)
        }
        stateCache.update(newState)
        return newState
    }

    /** Applies one update in the caller's context, writes a changed value, and completes the ack. */
    private suspend fun handleUpdate(message: UpdateMessage) {
        message.ack.completeWith(runCatching {
            val state = readState()
            if (state is ReadException) throw state.readException
            if (state is Final) throw state.finalException
            val current = state as Data
            val newValue = withContext(message.callerContext) { message.transform(current.value) }
            // This stub does not check the cached value for mutation, unlike DataStore, which
            // throws when its hash code changed after the read.
            if (newValue != current.value) {
                write(newValue)
                stateCache.update(Data(newValue, current.version + 1))
            }
            newValue
        })
    }
}
