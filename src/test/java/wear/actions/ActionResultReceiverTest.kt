/*
 * Checks how a remote action result becomes an ActionStatus. await installs an
 * ActionResultReceiver on a RemoteActionReceiver, registers a ResultReceiverCleaner to run on
 * cancellation, and then sends the result. Result codes and extras map to SUCCESS, FAILURE or
 * REMOTE_FAILURE, and a cancelled wait removes its receiver.
 */
package wear.actions

import android.os.Bundle
import app.util.GsonHelper
import com.thewizrd.shared_resources.actions.*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionResultReceiverTest {
    /**
     * Keeps the most recently set result receiver, so the test can see it being set and then
     * cleared.
     */
    class WatchedReceiver : RemoteActionReceiver(null) {
        var current: IResultReceiver? = null
        override fun setResultReceiver(resultReceiver: IResultReceiver?) {
            current = resultReceiver
            super.setResultReceiver(resultReceiver)
        }
    }

    /**
     * The receiver and the cleaner are installed before send runs, so a result sent at once still
     * finds a receiver to resume the coroutine.
     */
    private suspend fun await(receiver: RemoteActionReceiver, send: () -> Unit = {}): ActionStatus =
        suspendCancellableCoroutine { c ->
            receiver.setResultReceiver(ActionResultReceiver(c))
            c.invokeOnCancellation(ResultReceiverCleaner(receiver))
            send()
        }

    private fun resultOf(code: Int, data: Bundle?): ActionStatus = runBlocking {
        val receiver = RemoteActionReceiver(null)
        await(receiver) { receiver.send(code, data) }
    }

    @Test
    fun remoteResultBecomesStatus() {
        // Code -1 gives SUCCESS with no data.
        assertEquals(ActionStatus.SUCCESS, resultOf(-1, null))
        val action = ToggleAction(Actions.HOTSPOT, true).apply { actionStatus = ActionStatus.FAILURE }
        val withAction = Bundle().apply {
            putString("SimpleWear.wearsettings.extra.ACTION_DATA", GsonHelper.toJsonOrNull(action, Action::class.java))
        }
        // With code 0, a serialized action in ACTION_DATA supplies the status, here FAILURE.
        assertEquals(ActionStatus.FAILURE, resultOf(0, withAction))
        val withError = Bundle().apply { putString("SimpleWear.wearsettings.extra.ACTION_ERROR", "denied") }
        // An ACTION_ERROR string gives REMOTE_FAILURE, and so does an empty bundle.
        assertEquals(ActionStatus.REMOTE_FAILURE, resultOf(0, withError))
        assertEquals(ActionStatus.REMOTE_FAILURE, resultOf(0, Bundle()))
    }

    @Test
    fun cancelledWaitUnhooksReceiver() = runBlocking {
        val receiver = WatchedReceiver()
        // UNDISPATCHED runs await up to its suspension at once, so the receiver is set before the
        // assertion.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { await(receiver) }
        assertTrue(receiver.current is ActionResultReceiver)
        job.cancelAndJoin()
        // Cancelling runs the cleaner, which clears the result receiver.
        assertNull(receiver.current)
        // A result sent after the wait was cancelled finds no receiver to resume.
        receiver.send(-1, null)
    }
}
