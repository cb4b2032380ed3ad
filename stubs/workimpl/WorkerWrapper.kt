// Stand-in for WorkManager's worker wrapper: what running one worker needs, and the wait for its result.
package workimpl

import android.content.Context
import executors.MainThreadExecutor
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import kotlinx.coroutines.future.await
import work.ListenableWorker
import workmodel.WorkSpec

/** [taskExecutor] holds the background executor, the serial task executor and the main-thread executor. */
class WorkerWrapper(
    @JvmField val appContext: Context,
    @JvmField val workSpec: WorkSpec,
    @JvmField val taskExecutor: Triple<Executor, Executor, MainThreadExecutor>,
)

object WorkerWrapperSupport {
    const val TAG = "WM-WorkerWrapper"

    /** Waits for the worker's result; cancelling the wait cancels the future. */
    suspend fun awaitWork(future: CompletableFuture<Any?>, worker: ListenableWorker): Any? = future.await()
}
