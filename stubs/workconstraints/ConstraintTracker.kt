// Stand-in for WorkManager's constraint trackers: each watches one system state through its broadcasts and tells
// its listeners. kind 0: charging, 1: battery not low (BatteryNotLowTracker), 2: network state, 4: storage not low.
package workconstraints

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build

/** A network's state as the network controllers read it. */
data class NetworkState(val connected: Boolean, val metered: Boolean, val notRoaming: Boolean)

open class ConstraintTracker(context: Context, @JvmField val kind: Int) {
    private val appContext: Context = context.applicationContext
    private val listeners = LinkedHashSet<(Any?) -> Unit>()
    private var state: Any? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update(read(intent))
        }
    }

    private fun filter(): IntentFilter = when (kind) {
        // WorkManager follows charging or power-connection broadcasts for charging, and battery
        // low and okay broadcasts for battery-not-low. This stub watches every battery change for
        // both kinds.
        0, 1 -> IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // From API 24 on, WorkManager tracks the network through a default network callback, not
        // this broadcast.
        2 -> IntentFilter(@Suppress("DEPRECATION") ConnectivityManager.CONNECTIVITY_ACTION)
        else -> IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW).apply { addAction(Intent.ACTION_DEVICE_STORAGE_OK) }
    }

    private fun read(intent: Intent?): Any? = when (kind) {
        0 -> intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1).let {
            it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL
        }
        1 -> intent == null || intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_UNKNOWN ||
            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 > intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100) * 15
        2 -> {
            val manager = appContext.getSystemService(ConnectivityManager::class.java)!!
            val caps = manager.getNetworkCapabilities(manager.activeNetwork)
            NetworkState(
                caps != null,
                caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                caps == null || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
            )
        }
        else -> intent?.action != Intent.ACTION_DEVICE_STORAGE_LOW
    }

    private fun update(value: Any?) {
        val targets = synchronized(listeners) {
            if (value == state) return
            state = value
            listeners.toList()
        }
        // Listeners run here on the thread that delivered the broadcast. WorkManager posts each
        // state change to its main-thread executor instead.
        targets.forEach { it(value) }
    }

    /** The first listener starts tracking; each new listener gets the current state at once. */
    fun addListener(listener: (Any?) -> Unit) {
        val current = synchronized(listeners) {
            if (!listeners.add(listener)) return
            if (listeners.size == 1) {
                val filter = filter()
                val sticky = if (Build.VERSION.SDK_INT >= 33) {
                    appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
                } else {
                    appContext.registerReceiver(receiver, filter)
                }
                state = read(sticky)
            }
            state
        }
        listener(current)
    }

    /** The last listener leaving stops tracking. */
    fun removeListener(listener: (Any?) -> Unit) {
        synchronized(listeners) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                appContext.unregisterReceiver(receiver)
            }
        }
    }
}

class BatteryNotLowTracker(context: Context) : ConstraintTracker(context, 1)
