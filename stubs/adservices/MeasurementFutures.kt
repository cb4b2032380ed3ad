// Stand-in for the ad services measurement API: AdServices cannot run here, so the manager records each
// registered source.
package adservices

import android.net.Uri
import android.view.InputEvent

class MeasurementManager {
    @JvmField
    val registrations = ArrayList<Pair<Uri, InputEvent?>>()

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        synchronized(registrations) { registrations.add(attributionSource to inputEvent) }
    }
}

class MeasurementFutures(@JvmField val manager: MeasurementManager)
