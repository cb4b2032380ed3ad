/*
 * Holds the shared torch camera id and state, and registers a single lazily created
 * TorchModeReceiver with the camera service, logging any failure instead of throwing.
 */
package torch

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.util.Logger
import java.util.concurrent.Executors

object TorchRegistrar {
    @JvmField
    var torchCameraId: String? = null

    @JvmField
    var torchEnabled: Boolean = false

    /**
     * Lazy, so every registration reuses the same receiver.
     */
    @JvmField
    val torchCallbackLazy = lazy { TorchModeReceiver() }

    @JvmStatic
    fun registerTorchCallback(context: Context) {
        runCatching {
            val manager = context.applicationContext.getSystemService(
                Context.CAMERA_SERVICE
            ) as CameraManager

            // From API 28, each call creates a new single-thread executor that runs the callbacks;
            // earlier versions deliver them on the main thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val executor = Executors.newSingleThreadExecutor()
                manager.registerTorchCallback(executor, torchCallbackLazy.value)
            } else {
                manager.registerTorchCallback(torchCallbackLazy.value, Handler(Looper.getMainLooper()))
            }
        }.onFailure(Logger::logThrowable)
    }
}
