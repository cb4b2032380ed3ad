// Stand-in for WorkManager's set of constraint trackers.
package workconstraints

import android.content.Context

class Trackers(context: Context) {
    @JvmField val context: Context = context.applicationContext
    @JvmField val batteryChargingTracker: ConstraintTracker = ConstraintTracker(context, 0)
    @JvmField val batteryNotLowTracker: BatteryNotLowTracker = BatteryNotLowTracker(context)
    @JvmField val networkStateTracker: ConstraintTracker = ConstraintTracker(context, 2)
    @JvmField val storageNotLowTracker: ConstraintTracker = ConstraintTracker(context, 4)
}
