// Stand-in for WorkManager's set of constraint trackers.
package a4

import android.content.Context
import d3.a_2
import d3.g_2

class v_2(context: Context) {
    @JvmField val p: Context = context.applicationContext
    @JvmField val q: g_2 = g_2(context, 0)
    @JvmField val r: a_2 = a_2(context)
    @JvmField val s: g_2 = g_2(context, 2)
    @JvmField val t: g_2 = g_2(context, 4)
}
