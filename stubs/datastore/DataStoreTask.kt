// Stand-in for DataStore lambdas: DataStoreTask kind 0 counts a new collector, kind 2 reads the state;
// DataStoreStep kind 0 passes states until the final one; CollectorRelease counts a collector gone.
package datastore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class DataStoreTask(private val store: DataStoreImpl, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? =
        if (kind == 0) store.collectors.incrementAndGet() else store.readState()
}

class DataStoreStep(private val kind: Int, completion: Continuation<*>?, private val unused: Int) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is Final
}

class CollectorRelease(private val store: DataStoreImpl, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        store.collectors.decrementAndGet()
    }
}
