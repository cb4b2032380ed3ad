// Stand-in for the transport runtime's creation context factory: the application context with its wall and uptime clocks.
package transport

import android.content.Context
import app.analytics.UptimeClock
import app.analytics.WallTimeClock

class CreationContextFactory(@JvmField val applicationContext: Context, @JvmField val wallClock: WallTimeClock, @JvmField val monotonicClock: UptimeClock, private val kind: Int)
