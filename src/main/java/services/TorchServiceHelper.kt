package services

import android.content.Context
import android.content.Intent
import com.thewizrd.simplewear.services.TorchService

object TorchServiceHelper {
    /** Starts TorchService, which holds the torch on, or stops it, which turns the torch off. */
    @JvmStatic
    fun setTorchEnabled(context: Context, enabled: Boolean) {
        val intent = Intent(context, TorchService::class.java)
        if (enabled) {
            context.startService(intent)
        } else {
            // Stopping runs TorchService.onDestroy, which turns the torch off; when it is not
            // running nothing happens.
            context.stopService(intent)
        }
    }
}
