// Stand-in for the transport runtime's creation context: the application context with its wall and uptime clocks.
package a4

import android.content.Context
import app.analytics.b0_2
import app.analytics.c0_2

class j(@JvmField val a: Context, @JvmField val b: c0_2, @JvmField val c: b0_2, private val kind: Int)
