// Stand-in for WorkManager's combined constraint flow: the first unmet state of the given flows, or met when all
// are met.
package workconstraints

import app.sync.ConstraintsMet
import app.sync.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedConstraintsFlow(private val kind: Int, private val flows: Array<Flow<*>>) : Flow<ConstraintsState> {
    override suspend fun collect(collector: FlowCollector<ConstraintsState>) {
        @Suppress("UNCHECKED_CAST")
        combine(flows.toList() as List<Flow<ConstraintsState>>) { states ->
            states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
        }.collect(collector)
    }
}
