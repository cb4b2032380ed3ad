// Stand-in for library lambdas merged under these names: DisposeAction kind 1 runs an unregister action when a
// callback flow closes; StateFilter kind 1 is DataStore's filter that drops states no newer than the start state.
package androidx.lifecycle

import datastore.Data
import kotlin.coroutines.Continuation

class DisposeAction(private val kind: Int, private val action: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as () -> Unit)()
    }
}

class StateFilter(private val startState: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        state is Data && state.version <= (startState as Data).version
}
