/*
 * Reacts to torch state changes for one camera. It resolves that camera's id once, records the new
 * state in TorchRegistrar, stops the torch service when the torch goes off, and tells watchers
 * that the torch action changed.
 */
package torch

import android.app.ActivityManager
import android.content.Context
import android.hardware.camera2.CameraManager
import com.thewizrd.simplewear.wearable.ActionChangeNotifier
import com.thewizrd.shared_resources.actions.Actions
import com.thewizrd.simplewear.services.TorchService
import services.TorchServiceHelper
import shared.SharedDependencies

class TorchModeReceiver : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        // The first callback picks the first camera in the list and caches its id. With no cameras
        // it caches null, so the lookup repeats on the next callback.
        val torchCameraId =
            TorchRegistrar.torchCameraId ?: run {
                val cameraManager =
                    (SharedDependencies
                        .getInstance()
                        .context as Context)
                        .getSystemService(
                            Context.CAMERA_SERVICE,
                        ) as CameraManager
                val cameraIdList = cameraManager.cameraIdList
                if (cameraIdList.isEmpty()) {
                    null
                } else {
                    cameraIdList[0]
                }.also {
                    TorchRegistrar.torchCameraId = it
                }
            }

        // Callbacks for any other camera are ignored.
        if (cameraId == torchCameraId) {
            val context = SharedDependencies.getInstance().context as Context
            TorchRegistrar.torchEnabled = enabled

            if (!enabled) {
                val manager: ActivityManager? =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                var serviceRunning = false
                // Int.MAX_VALUE puts no limit on how many running services are listed; the match
                // is made on TorchService's class name.
                for (service in manager!!.getRunningServices(Int.MAX_VALUE)) {
                    if (TorchService::class.java.name == service.service.className) {
                        serviceRunning = true
                        break
                    }
                }

                if (serviceRunning || TorchRegistrar.torchEnabled) {
                    // Turn the torch service off
                    TorchServiceHelper.setTorchEnabled(context, false)
                }
            }

            // Torch state changed
            ActionChangeNotifier.notifyActionChanged(context, Actions.TORCH)
        }
    }
}
