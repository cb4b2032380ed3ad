/*
 * Tests constraint tracking and worker start-up under Robolectric. It covers a network-request
 * controller against the shadow ConnectivityManager, battery constraints fed by sticky broadcasts,
 * futures completed from coroutine blocks, and an expedited WorkerWrapper run. onSdk rewrites
 * Build.VERSION.SDK_INT for one block so version-dependent branches can be picked per test.
 * RefusingManager throws TooManyRequestsException on registration and counts unregister calls,
 * which lets a test check that a refused callback is never unregistered. Most tests advance
 * launched collectors with runCurrent. The expedited test runs on a real IO thread and pumps the
 * main looper by hand.
 */
package app.sync

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.IConnectivityManager
import android.net.NetworkRequest
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import executors.MainThreadExecutor
import futures.Completer
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import profile.TypedHolder
import work.Constraints
import work.ListenableWorker
import workimpl.WorkerWrapper
import workmodel.WorkSpec
import workutil.ForegroundUpdater

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class WorkConstraintsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * clearCapabilities yields a request with no capabilities, which is enough to make a network
     * request present in Constraints.
     */
    private val request = NetworkRequest.Builder().clearCapabilities().build()

    /**
     * Sets SDK_INT through reflection for the duration of block. The finally restores the saved
     * value even when block throws, so later tests see the real level.
     */
    private fun <T> onSdk(sdk: Int, block: () -> T): T {
        val saved = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            return block()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved)
        }
    }

    /** Refuses every callback, as a platform at its request limit does. */
    class RefusingManager(context: Context) : ConnectivityManager(
        context,
        Proxy.newProxyInstance(IConnectivityManager::class.java.classLoader, arrayOf(IConnectivityManager::class.java)) { _, _, _ -> null } as IConnectivityManager,
    ) {
        // Counts unregisterNetworkCallback calls. It stays 0 if the controller never unregisters.
        var unregistered = 0

        override fun registerNetworkCallback(request: NetworkRequest, callback: NetworkCallback) {
            throw TooManyRequestsException()
        }

        override fun unregisterNetworkCallback(callback: NetworkCallback) {
            unregistered++
        }
    }

    @Test
    fun networkRequestConstraintForwardsCallbackStates() = runTest {
        val controller = NetworkRequestConstraintController(manager)
        // Constraints without a network request give an empty flow, so toList returns immediately.
        assertEquals(emptyList<Any>(), controller.track(Constraints()).toList())

        val states = ArrayList<ConstraintsState>()
        val job = launch { controller.track(Constraints(requiredNetworkRequest = request)).collect { states.add(it) } }
        runCurrent()
        // single() also asserts that exactly one callback was registered.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onCapabilitiesChanged(network, ShadowNetworkCapabilities.newInstance())
        callback.onLost(network)
        runCurrent()
        // A capabilities change is forwarded as ConstraintsMet, and the loss of the network as
        // ConstraintsNotMet(7).
        assertEquals(listOf(ConstraintsMet, ConstraintsNotMet(7)), states)
        job.cancel()
        runCurrent()
        // Cancelling the collector unregisters the callback from the manager.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun individualCallbackIsUnregisteredOnlyWhenRegistered() = onSdk(29) {
        runTest {
            val constraints = Constraints(requiredNetworkRequest = request)
            val states = ArrayList<ConstraintsState>()
            val job = launch { NetworkRequestConstraintController(manager).track(constraints).collect { states.add(it) } }
            runCurrent()
            assertTrue(shadowOf(manager).networkCallbacks.single() is IndividualNetworkCallback)
            job.cancel()
            runCurrent()
            assertTrue(shadowOf(manager).networkCallbacks.isEmpty())

            val refusing = RefusingManager(context)
            val refused = launch { NetworkRequestConstraintController(refusing).track(constraints).collect { states.add(it) } }
            runCurrent()
            refused.cancel()
            runCurrent()
            // When registration is refused, the collector still receives ConstraintsNotMet(7), and
            // unregister is called zero times.
            assertEquals(listOf(ConstraintsNotMet(7)), states)
            assertEquals(0, refusing.unregistered)
        }
    }

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with the level out of a scale of 100. It then idles
     * the main looper so receivers running there handle the broadcast before the next assertion.
     */
    private fun battery(status: Int, level: Int) {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100),
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun trackedConstraintsReachTheListener() = runTest {
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 50)
        val spec = WorkSpec("1", "Sync", Constraints(requiresCharging = true, requiresBatteryNotLow = true))
        val received = ArrayList<Pair<WorkSpec, ConstraintsState>>()
        val listener = object : ConstraintsListener {
            override fun onConstraintsStateChanged(spec: WorkSpec, state: ConstraintsState) {
                received.add(spec to state)
            }
        }
        // The task watches the spec's charging and battery constraints through the trackers and
        // reports each state change to the listener.
        val job = launch { CoroutineTask(TypedHolder(workconstraints.Trackers(context)), spec, listener, 1)(this) }
        runCurrent()
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50)
        runCurrent()
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 5)
        runCurrent()
        job.cancel()
        // One state arrives per broadcast, in order: discharging at 50, then charging at 50, then
        // charging at 5. Only the middle one meets both constraints.
        assertEquals(listOf(spec to ConstraintsNotMet(6), spec to ConstraintsMet, spec to ConstraintsNotMet(5)), received)
    }

    @Test
    fun launchedFutureTakesTheBlockOutcome() = runTest {
        val outcomes = listOf<suspend (CoroutineScope) -> Any?>({ 42 }, { throw IOException("x") }, { throw CancellationException() })
        // Each block runs through a task that settles its own Completer's future.
        val completers = outcomes.map { block -> Completer().also { CoroutineTask(block, it)(this) } }
        assertEquals(42, completers[0].future.get())
        // An IOException completes the future exceptionally without cancelling it. A
        // CancellationException cancels it.
        assertTrue(completers[1].future.isCompletedExceptionally && !completers[1].future.isCancelled)
        assertTrue(completers[2].future.isCancelled)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun expeditedWorkTakesTheForegroundStepOnTheMainThread() = onSdk(30) {
        val worker = object : ListenableWorker(context) {
            override fun startWork() = CompletableFuture.completedFuture<Any?>("done")

            override fun getForegroundInfoAsync() = CompletableFuture.completedFuture<Any?>("info")
        }
        var foregroundThread: Thread? = null
        val updater = object : ForegroundUpdater {
            override fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: Any): CompletableFuture<*> {
                foregroundThread = Thread.currentThread()
                return CompletableFuture.completedFuture(foregroundInfo)
            }
        }
        // Runs each submitted runnable inline on the calling thread.
        val direct = Executor { it.run() }
        // The triple's third executor is MainThreadExecutor. The final assertion checks that
        // setForegroundAsync ran on the main looper's thread.
        val wrapper = WorkerWrapper(context, WorkSpec("2", "Upload", expedited = true), Triple(direct, direct, MainThreadExecutor()))
        // Running on an IO thread leaves the test thread free to pump the main looper below.
        val result = GlobalScope.async(Dispatchers.IO) { CoroutineTask(wrapper, worker, updater, 14)(this) }
        // Work posted to the main looper runs only when the looper is idled. Without this loop the
        // foreground step would never run and result would never complete.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The wrapper's result is the value from startWork.
        assertEquals("done", result.getCompleted())
        assertSame(Looper.getMainLooper().thread, foregroundThread)
    }
}
