// Stand-in for DataStore's mapping of its states to values: data gives its value, a read failure is thrown.
package app.sync

import datastore.Data
import datastore.ReadException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class WrappedFlow(private val kind: Int, private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Unlike DataStore, where a closed store's final state throws its own exception, any state
        // but these two gives IllegalStateException here.
        upstream.map { state ->
            when (state) {
                is Data -> state.value
                is ReadException -> throw state.readException
                else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        }.collect(collector)
    }
}
