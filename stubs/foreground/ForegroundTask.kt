// Stand-in for WorkManager's foreground step of expedited work: asks the worker for its foreground info and hands
// it to the foreground updater.
package foreground

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import work.ListenableWorker
import work.Logger
import workmodel.WorkSpec
import workutil.ForegroundUpdater

class ForegroundTask(
    private val worker: ListenableWorker,
    private val spec: WorkSpec,
    private val updater: ForegroundUpdater,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This also runs for work that is not expedited, unlike WorkManager.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val info = worker.getForegroundInfoAsync().await()
            ?: throw IllegalStateException("Worker was marked important (${spec.workerClassName}) but did not provide ForegroundInfo")
        Logger.get().debug("WM-WorkForegroundRunnable", "Updating notification for ${spec.workerClassName}")
        updater.setForegroundAsync(context, worker.id, info).await()
    }
}
