// Stand-in for WorkManager's work spec: the stored description of one piece of work.
package workmodel

import work.Constraints

class WorkSpec(
    @JvmField val id: String,
    @JvmField val workerClassName: String,
    @JvmField val constraints: Constraints = Constraints(),
    @JvmField val expedited: Boolean = false,
)
