/*
 * Exercises CoroutineTask against a DataStoreImpl, a shared directory observer, a value source,
 * completion targets, a measurement manager and a channel flow, all under Robolectric. The store
 * helper builds a DataStoreImpl on the test's background scope and can pin the state that
 * readState returns, so the data and update helpers can be driven from fixed states. The failure
 * helper turns a thrown exception into a value, so each error path can be checked in a single
 * assertion. Most tests run on runTest's virtual time and call runCurrent so launched collectors
 * catch up. The observer test instead uses runBlocking with real IO threads, because it waits on
 * actual file events.
 */
package app.sync

import adservices.MeasurementFutures
import adservices.MeasurementManager
import android.net.Uri
import android.view.MotionEvent
import datastore.DataStoreImpl
import datastore.Final
import datastore.MulticastFileObserver
import datastore.State
import datastore.UnInitialized
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sources.SuspendSource

@RunWith(RobolectricTestRunner::class)
class DataStoreTasksTest {
    /**
     * When state is non-null, readState returns it without reading, which lets a test force
     * UnInitialized or Final without going through read.
     */
    private fun TestScope.store(read: suspend () -> Any?, state: State? = null) =
        object : DataStoreImpl(backgroundScope, read, {}) {
            override suspend fun readState(): State = state ?: super.readState()
        }

    /**
     * Wraps the task built with 2 in a cold flow, so each collection runs the task again with that
     * collection's collector.
     */
    private fun data(store: DataStoreImpl) = flow<Any?> { CoroutineTask(store, 2)(this) }

    /**
     * Runs the update task inside its own coroutineScope, so the call suspends until the task
     * finishes and then returns its result or rethrows its failure.
     */
    private suspend fun update(store: DataStoreImpl, transform: suspend (Any?) -> Any?) =
        coroutineScope(CoroutineTask(store, transform))

    private suspend fun failure(block: suspend () -> Unit): Throwable {
        try {
            block()
        } catch (e: Throwable) {
            return e
        }
        // Reached only when block returns normally, so a missing failure fails the test instead of
        // handing back a value to assert on.
        throw AssertionError("no failure")
    }

    @Test
    fun dataFlowEmitsTheValueThenEachUpdate() = runTest {
        val store = store({ "a" })
        val values = ArrayList<Any?>()
        val job = launch { data(store).collect { values.add(it) } }
        // runCurrent lets the collector start and receive the first read value before the update
        // runs, which gives the order "a" then "b".
        runCurrent()
        update(store) { "b" }
        runCurrent()
        assertEquals(listOf("a", "b"), values)
        job.cancel()

        // A read that throws IOException surfaces the same exception type to the collector.
        assertTrue(failure { data(store({ throw IOException("unreadable") })).first() } is IOException)
        // With UnInitialized forced as the read state, collection fails with a message starting
        // "This is a bug in DataStore".
        assertTrue(failure { data(store({ 1 }, UnInitialized)).first() }.message!!.startsWith("This is a bug in DataStore"))
        // With a Final state the flow completes with no values and does not throw the stored
        // exception.
        assertEquals(emptyList<Any?>(), data(store({ 1 }, Final(IOException()))).toList())
    }

    @Test
    fun updatesGoThroughTheActor() = runTest {
        val store = store({ 1 })
        assertEquals(2, update(store) { (it as Int) + 1 })
        // Once the update has returned, the AtomicInteger payload in the actor's third component
        // reads 0.
        assertEquals(0, (store.actor.third.payload as AtomicInteger).get())
        assertTrue(failure { update(store) { throw IOException("transform") } } is IOException)
        // A failed transform leaves the store usable: the next update still sees 2 and returns 3.
        assertEquals(3, update(store) { (it as Int) + 1 })

        // Closing the actor's channel without a cause makes later updates fail with
        // ClosedSendChannelException. Closing it with a cause surfaces that cause's message
        // instead.
        store.actor.second.close()
        assertTrue(failure { update(store) { it } } is ClosedSendChannelException)
        val closed = store({ 1 })
        closed.actor.second.close(IllegalStateException("gone"))
        assertEquals("gone", failure { update(closed) { it } }.message)
    }

    @Test
    fun watchersOfOneDirectoryShareItsObserver() = runBlocking {
        val dir = Files.createTempDirectory("store").toFile()
        val file = File(dir, "settings.pb").apply { writeText("1") }
        // Observers are keyed by the directory's canonical path, so the lookups below use that
        // same form.
        val path = dir.canonicalPath
        val events = Channel<Any?>(Channel.UNLIMITED)
        val first = launch(Dispatchers.IO) { channelFlow<Any?> { CoroutineTask(file, 4)(this) }.collect { events.send(it) } }
        // The first emission is Unit and arrives before any file change. Waiting for it ensures
        // the shared observer exists before the second watcher joins.
        assertEquals(Unit, withTimeout(5000) { events.receive() })
        val second = launch(Dispatchers.IO) { channelFlow<Any?> { CoroutineTask(File(dir, "other.pb"), 4)(this) }.collect {} }
        val observer = MulticastFileObserver.observers[path]!!
        // Polls until both watchers are registered as delegates of the one observer, so the append
        // below happens with two delegates attached.
        withTimeout(5000) { while (observer.delegates.size < 2) Thread.sleep(5) }
        file.appendText("2")
        assertEquals(Unit, withTimeout(10000) { events.receive() })
        first.cancelAndJoin()
        // Cancelling one watcher keeps the observer while another delegate remains. Cancelling the
        // last watcher removes the map entry.
        assertSame(observer, MulticastFileObserver.observers[path])
        second.cancelAndJoin()
        assertNull(MulticastFileObserver.observers[path])
    }

    @Test
    fun sourceAndBlockResultsAreHandedOn() = runTest {
        val ref = Ref.ObjectRef<Any?>()
        // The source's result is stored into the ref's element.
        CoroutineTask(ref, SuspendSource { "fetched" }, 5)(this)
        assertEquals("fetched", ref.element)

        val done = CompletableDeferred<Any?>()
        // A block's return value completes the deferred. A thrown exception completes it
        // exceptionally instead, as the next case checks.
        CoroutineTask(done) { _: CoroutineScope -> "value" }(this)
        assertEquals("value", done.await())
        val failed = CompletableDeferred<Any?>()
        CoroutineTask(failed) { _: CoroutineScope -> throw IOException("block") }(this)
        assertTrue(failed.getCompletionExceptionOrNull() is IOException)
    }

    @Test
    fun sourceRegistrationReachesTheManager() = runTest {
        val manager = MeasurementManager()
        val uri = Uri.parse("https://example.com/source")
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        CoroutineTask(MeasurementFutures(manager), uri, event, 13)(this)
        // The manager records each registration as a uri-event pair. With a null event, the next
        // test shows the pair carries null.
        assertEquals(listOf(uri to event), manager.registrations)
    }

    @Test
    fun sourceRegistrationWithoutInputEventReachesTheManager() = runTest {
        val manager = MeasurementManager()
        val uri = Uri.parse("https://example.com/source")
        CoroutineTask(MeasurementFutures(manager), uri, null, 13)(this)
        assertEquals(listOf(uri to null), manager.registrations)
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun channelFlowDeliversEveryElement() = runTest {
        // The cast hands the task a ChannelFlow, and all five sent elements must reach the
        // collector in order.
        val source = channelFlow<Any?> { (1..5).forEach { send(it) } } as ChannelFlow<*>
        val received = ArrayList<Any?>()
        coroutineScope { CoroutineTask(FlowCollector<Any?> { received.add(it) }, source, 15)(this) }
        assertEquals(listOf(1, 2, 3, 4, 5), received)
    }
}
