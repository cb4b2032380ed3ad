// Stand-in for WorkManager's foreground updater: moves a running worker into the foreground.
package workutil

import android.content.Context
import java.util.UUID
import java.util.concurrent.CompletableFuture

interface ForegroundUpdater {
    fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: Any): CompletableFuture<*>
}
