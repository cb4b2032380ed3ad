/*
 * Adapts one object to many unrelated callback roles: each instance pairs an integer kind with a
 * payload, and each callback method casts the payload to the type that role needs, so calling a
 * method on an instance built for another role fails with a ClassCastException. The secondary
 * constructors fix the kind and build or store the matching payload, and parse wraps a consent
 * status as kind 28. Only window insets, stable id lookup and toString branch on the kind; the
 * other methods rely on the caller picking the right instance. The kind-22 constructor registers
 * the new instance as an event listener through another holder's addEventListener before
 * returning.
 */
package profile

import workconstraints.Trackers
import android.content.Context
import android.net.ConnectivityManager
import android.os.BadParcelableException
import android.os.Build
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import app.sync.NetworkRequestConstraintController
import app.sync.TrackerLog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.DiagnosticsCallback
import androidx.profileinstaller.ProfileInstallReceiver
import workconstraints.CombinedConstraintsFlow
import com.google.android.gms.internal.measurement.EventHandlerProxy
import com.google.android.gms.internal.measurement.MeasurementSdkClient
import com.google.android.gms.internal.measurement.RegisterEventListenerTask
import com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import com.thewizrd.shared_resources.actions.TimedAction
import recycler.StableIdLookup
import recycler.StableIdStorage
import recycler.ListUpdateCallback
import recycler.NoIdLookup
import app.analytics.UptimeClock
import app.analytics.WallTimeClock
import app.analytics.ConsentSource
import app.analytics.ConsentStatus
import app.analytics.ConsentType
import app.analytics.ConsentSettings
import java.io.IOException
import java.io.StringWriter
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import recycler.SameIdLookup
import recycler.ListDiffJob
import recycler.RecyclerAdapter
import compat.OnApplyWindowInsetsListener
import compat.ViewCompat
import compat.WindowInsetsCompat
import transport.CreationContextFactory
import sqlite.SQLiteConnection
import sqlite.SQLiteDriver
import sqlite.SupportSQLiteConnection
import sqlite.SupportSQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import workconstraints.BaseConstraintController
import workconstraints.ConstraintController
import workconstraints.NetworkMeteredController
import workconstraints.NetworkNotRoamingController
import workmodel.WorkSpec

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [payload] holds
 * the object it works on.
 */
class TypedHolder : DiagnosticsCallback, dagger.Factory, OnApplyWindowInsetsListener, ListUpdateCallback, StableIdStorage, SQLiteDriver {
    /**
     * Selects the behaviour of the methods that branch on it; each constructor sets it once and it
     * never changes afterwards.
     */
    @JvmField
    val kind: Int

    /**
     * The object the current role works on; its runtime type must match whatever the called method
     * casts it to.
     */
    @JvmField
    val payload: Any

    companion object {
        /**
         * Marked volatile so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: TypedHolder? = null

        /**
         * Maps a one-character string to its consent status through ConsentSettings.statusOf;
         * null, empty or longer strings give UNINITIALIZED, so "ab" yields a kind-28 holder around
         * UNINITIALIZED.
         */
        @JvmStatic
        fun parse(value: String?): TypedHolder {
            // The !! cannot throw here because TextUtils.isEmpty is true for null, so the length
            // test only runs on a non-null string.
            val consent =
                if (!TextUtils.isEmpty(value) && value!!.length <= 1) ConsentSettings.statusOf(value[0]) else ConsentStatus.UNINITIALIZED
            return TypedHolder(28, consent)
        }
    }

    /**
     * Stores both values as given, without checking that the payload suits the kind.
     */
    constructor(kind: Int, payload: Any) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 16 holds the payload built by the kind-16 constructor; every other kind is cast to
     * SameIdLookup and fails if it holds anything else.
     */
    override fun createStableIdLookup(): StableIdLookup =
        when (kind) {
            16 -> payload as NoIdLookup
            else -> payload as SameIdLookup
        }

    /**
     * Forwards the start position and item count to the adapter unchanged; removals and changes
     * below do the same.
     */
    override fun onInserted(first: Int, second: Int) {
        (payload as RecyclerAdapter).notifyItemRangeInserted(first, second)
    }

    /**
     * Ignores fileName: every call wraps the helper's writable database in a new connection, so
     * the helper alone decides which file is opened.
     */
    override fun open(fileName: String): SQLiteConnection =
        SupportSQLiteConnection((payload as SupportSQLiteOpenHelper).getWritableDatabase())

    override fun onRemoved(first: Int, second: Int) {
        (payload as RecyclerAdapter).notifyItemRangeRemoved(first, second)
    }

    /**
     * Kind 6 updates a CoordinatorLayout; every other kind treats the payload as a
     * FloatingToolbarLayout. Both branches return the insets they received without consuming them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            6 -> {
                val impl = insets.impl
                val layout = payload as CoordinatorLayout
                // Work runs only when the insets differ from the ones last stored, so repeated
                // dispatch of equal insets requests no extra layout pass.
                if (!Objects.equals(layout.lastInsets, insets)) {
                    layout.lastInsets = insets
                    // A status-bar background is drawn only when the top inset is positive; with a
                    // top inset of 0 the flag becomes false.
                    val hasInsets = insets.getSystemWindowInsetTop() > 0
                    layout.drawStatusBarBackground = hasInsets
                    // Drawing stays enabled while there is a status-bar background or a view
                    // background; with neither, the layout skips drawing.
                    layout.setWillNotDraw(!(hasInsets || layout.background != null))
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        // The scan stops early at the first child that fits system windows, has a
                        // behavior and finds the insets already consumed.
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            ViewCompat.initMarker
                            if (child.fitsSystemWindows &&
                                (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null &&
                                impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    // Layout is requested for every change of insets, whether or not the children
                    // were scanned.
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                val layout = payload as FloatingToolbarLayout
                // Inset values are copied only when at least one side is set to take system window
                // insets as a margin.
                if (layout.marginLeftSystemWindowInsets || layout.marginRightSystemWindowInsets || layout.marginTopSystemWindowInsets || layout.marginBottomSystemWindowInsets) {
                    // All four sides of the returned insets are stored before updateMargins
                    // applies them together.
                    val insetValues = insets.impl.getInsets(655)
                    layout.bottomInset = insetValues.bottom
                    layout.topInset = insetValues.top
                    layout.rightInset = insetValues.right
                    layout.leftInset = insetValues.left
                    layout.updateMargins()
                }
                return insets
            }
        }
    }

    /**
     * Passes a null change payload, so the adapter receives no partial-update data for the range.
     */
    override fun onChanged(first: Int, second: Int) {
        (payload as RecyclerAdapter).notifyItemRangeChanged(first, second, null)
    }

    /**
     * Every diagnostic is logged as the same compressed-profile message, whatever it reports.
     */
    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Each call unwraps the Context from the instance factory and builds a new
     * CreationContextFactory with fresh wall-time and uptime clocks.
     */
    override fun get(): Any {
        val context = (payload as dagger.InstanceFactory).instance as Context
        val primary = WallTimeClock(20)
        val secondary = UptimeClock(20)
        return CreationContextFactory(context, primary, secondary, 3)
    }

    /**
     * Code 9 and any code outside 1 to 11 log an empty message. Codes 6, 7 and 8 go to the error
     * log with data as the cause, so data must then be null or a Throwable; all other codes log at
     * debug level. The code is handed to the receiver in every case.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message =
            when (code) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (payload as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onMoved(first: Int, second: Int) {
        (payload as RecyclerAdapter).notifyItemMoved(first, second)
    }

    /**
     * When both items are present they match only if time and action type are equal, so a
     * TimedAction whose time moved from 1000 to 2000 reports changed contents. One null and one
     * non-null item throws AssertionError; two nulls are equal.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val job = payload as ListDiffJob
        val oldItem = job.oldList[oldPosition]
        val newItem = job.newList[newPosition]
        if (oldItem != null && newItem != null) {
            job.differ.config.diffCallback
            val oldAction = oldItem as TimedAction
            val newAction = newItem as TimedAction
            return oldAction.timeInMillis == newAction.timeInMillis &&
                oldAction.action.actionType == newAction.action.actionType
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    /**
     * Identity depends only on the action type, so two actions of the same type with different
     * times count as one item whose contents changed. Unlike areContentsTheSame, a single null
     * here returns false instead of throwing.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val job = payload as ListDiffJob
        val oldItem = job.oldList[oldPosition]
        val newItem = job.newList[newPosition]
        if (oldItem != null && newItem != null) {
            job.differ.config.diffCallback
            val oldAction = oldItem as TimedAction
            val newAction = newItem as TimedAction
            return oldAction.action.actionType == newAction.action.actionType
        }
        return oldItem == null && newItem == null
    }

    /**
     * Serialises value as JSON with the encoders and null handling taken from the settings
     * payload. An IOException is caught, and the text that reached the writer before it is
     * returned.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val settings = payload as encodersjson.JsonDataEncoderSettings
            val context = encodersjson.JsonValueObjectEncoderContext(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues)
            context.add(value)
            context.close()
            // Flushing pushes buffered output into the StringWriter; without it toString could
            // miss the tail of the JSON.
            context.jsonWriter.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Only checks that both items exist, throwing AssertionError when either is null; it returns
     * nothing.
     */
    fun checkChangePayload(oldPosition: Int, newPosition: Int) {
        val job = payload as ListDiffJob
        val oldItem = job.oldList[oldPosition]
        val newItem = job.newList[newPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        job.differ.config.diffCallback
    }

    /**
     * Registers listener with the measurement SDK at most once, matching it by equality against
     * the first element of each stored pair.
     */
    fun addEventListener(listener: connector.ClxEventListener) {
        val sdk = payload as MeasurementSdkClient
        val listeners = sdk.eventListeners
        val wrapper: EventHandlerProxy
        // The lock covers both the duplicate check and the add, so two threads cannot register the
        // same listener twice. The pair stays in the list even if the later registration fails.
        synchronized(listeners) {
            for (index in 0 until listeners.size) {
                if (listener == (listeners[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            wrapper = EventHandlerProxy(listener)
            listeners.add(Pair(listener, wrapper))
        }
        // Registration with the bound service runs outside the lock. The listed exception types
        // are logged and fall through to the queued task; any other exception propagates.
        if (sdk.service != null) {
            try {
                sdk.service.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w(
                            "FA",
                            "Failed to register event listener on calling thread. Trying again on the dynamite thread.",
                        )
                    else -> throw e
                }
            }
        }
        // Fall back to registering on the SDK's own thread
        sdk.runTask(RegisterEventListenerTask(sdk, wrapper, 3))
    }

    /**
     * Keeps the controllers whose hasConstraint accepts spec, merges their flows and drops
     * consecutive equal emissions. A spec needing only battery charging yields one tracked flow; a
     * spec matching no controller passes an empty array to CombinedConstraintsFlow.
     */
    fun track(spec: WorkSpec): Flow<*> {
        val controllers = payload as ArrayList<*>
        val matching = ArrayList<ConstraintController>()
        for (controller in controllers) {
            if ((controller as ConstraintController).hasConstraint(spec)) {
                matching.add(controller)
            }
        }
        // Capacity is sized from the matching controllers.
        val flows = ArrayList<Flow<*>>(matching.size)
        for (controller in matching) {
            flows.add(controller.track(spec.constraints))
        }
        val flowArray = flows.toTypedArray()
        return CombinedConstraintsFlow(0, flowArray).distinctUntilChanged()
    }

    /**
     * Maps a numeric source code to a ConsentSource: both -20 and 0 give API, and unlisted codes
     * such as 5 give UNSET. It needs the EnumMap payload of a kind-27 holder.
     */
    fun putSource(type: ConsentType, code: Int) {
        val source =
            when (code) {
                -30 -> ConsentSource.TCF
                -20 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                0 -> ConsentSource.API
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            }
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Overwrites any earlier source stored for the same type.
     */
    fun setSource(type: ConsentType, source: ConsentSource) {
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * For kind 27, builds "1" followed by one symbol per ConsentType in declaration order, using
     * UNSET's symbol for types with no entry. An empty map therefore gives "1" plus one UNSET
     * symbol per type. Other kinds fall back to the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            27 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (payload as EnumMap<ConsentType, ConsentSource>).get(type)
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.symbol)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The payload is assigned before registering, so a callback that arrives during registration
     * already sees its target.
     */
    constructor(eventSource: TypedHolder, target: crashcore.CrashlyticsAnalyticsListener) {
        kind = 22
        payload = target
        eventSource.addEventListener(connector.ClxEventListener(1, this))
    }

    /**
     * Copies the entries into a new EnumMap, so later edits to map do not reach this holder.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 27
        payload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (payload as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    /**
     * Kind 25; open() draws its connections from this helper.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        kind = 25
        payload = openHelper
    }

    /**
     * Builds an empty payload for the given kind; a kind without its own case, such as 3, gets an
     * empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload =
            when (kind) {
                2 -> AtomicReference<Any?>(null)
                7 -> AtomicInteger(0)
                16 -> NoIdLookup(13)
                17 -> SameIdLookup(13)
                27 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
                else -> HashSet<Any?>()
            }
    }

    /**
     * Kind 20 wraps the flag in an AtomicBoolean so it can be read and changed across threads.
     */
    constructor(enabled: Boolean) {
        kind = 20
        payload = AtomicBoolean(enabled)
    }

    /**
     * Kind 4 holds the constraint controllers that track() filters for each WorkSpec.
     */
    constructor(trackers: Trackers) {
        kind = 4
        val batteryChargingController =
            BaseConstraintController(trackers.batteryChargingTracker, 0)
        val batteryNotLowController =
            BaseConstraintController(trackers.batteryNotLowTracker)
        val storageNotLowController =
            BaseConstraintController(trackers.storageNotLowTracker, 4)
        // All four network controllers observe this one tracker.
        val sharedTracker = trackers.networkStateTracker
        val networkConnectedController = BaseConstraintController(sharedTracker, 2)
        val networkUnmeteredController = BaseConstraintController(sharedTracker, 3)
        val networkNotRoamingController = NetworkNotRoamingController(sharedTracker)
        val networkMeteredController = NetworkMeteredController(sharedTracker)
        val networkRequestController: NetworkRequestConstraintController?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val context = trackers.context
            TrackerLog.TAG
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkRequestController = NetworkRequestConstraintController(manager)
        } else {
            networkRequestController = null
        }
        val controllers =
            listOfNotNull(
                *arrayOf<ConstraintController?>(
                    batteryChargingController,
                    batteryNotLowController,
                    storageNotLowController,
                    networkConnectedController,
                    networkUnmeteredController,
                    networkNotRoamingController,
                    networkMeteredController,
                    networkRequestController,
                ),
            )
        payload = controllers
    }
}
