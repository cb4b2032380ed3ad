// Stand-in for WorkManager's public pieces the app's work code calls: its logger, the work constraints and the worker
// base class.
package work

import android.content.Context
import android.net.NetworkRequest
import android.util.Log
import java.util.UUID
import java.util.concurrent.CompletableFuture

/** Logs through android.util.Log. */
class Logger private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun debug(tag: String, message: String, throwable: Throwable) {
        Log.d(tag, message, throwable)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED }

/** What a piece of work needs before it may run. */
class Constraints(
    @JvmField val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    @JvmField val requiredNetworkRequest: NetworkRequest? = null,
    @JvmField val requiresCharging: Boolean = false,
    @JvmField val requiresBatteryNotLow: Boolean = false,
    @JvmField val requiresStorageNotLow: Boolean = false,
)

/** A worker: starts its work and hands back a future of its result. */
abstract class ListenableWorker(@JvmField val appContext: Context) {
    /**
     * A fresh random id per instance; WorkManager takes it from the worker's parameters.
     */
    @JvmField
    val id: UUID = UUID.randomUUID()

    abstract fun startWork(): CompletableFuture<Any?>

    /** The foreground notification info of expedited work; none by default. */
    open fun getForegroundInfoAsync(): CompletableFuture<Any?> = CompletableFuture.completedFuture(null)
}
