/*
 * Tests MediaControllerService against a watch node that records the messages sent to it. A
 * "/music/volume" message sets the local music stream volume, or a remote session's volume, and
 * the new level is sent back as a VolumeAction. The tests also check that a cancelled scope sends
 * nothing, that a payload shorter than 4 bytes throws, and that play reports the player state only
 * after three seconds. The watch must be connected before each test and disconnected after it,
 * because received messages collect on the shared Node.
 */
package com.thewizrd.simplewear.media

import android.media.AudioAttributes
import android.media.AudioManager.*
import android.media.session.*
import android.support.v4.media.session.MediaControllerCompat
import app.sync.CoroutineTask
import app.util.GsonHelper
import app.wearable.data.AccountHolder
import com.google.android.gms.wearable.*
import com.thewizrd.shared_resources.actions.*
import com.thewizrd.simplewear.wearable.WearableDataListenerService
import java.lang.reflect.Proxy
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import kotlinx.coroutines.*
import kotlinx.coroutines.test.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MediaControllerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val watch = Node("watch", "Watch")
    private val service = Robolectric.buildService(MediaControllerService::class.java).create().get()

    @Before fun connect() = NodeClient.connect(watch)
    @After fun disconnect() = NodeClient.disconnect(watch)

    /**
     * Builds a 4-byte big-endian payload, cut to size bytes; for example, 9 with size 3 keeps only
     * 00 00 00, which is too short to read back as an int.
     */
    private fun volume(v: Int, size: Int = 4) =
        AccountHolder(1, "/music/volume", ByteBuffer.allocate(4).putInt(v).array().copyOf(size), "watch")

    /**
     * Polls up to 200 times 10 ms for count messages, then waits another 100 ms so that any extra
     * message would break the equality check.
     */
    private fun received(count: Int): List<MessageEvent> {
        for (i in 0 until 200) if (watch.received.size < count) Thread.sleep(10)
        Thread.sleep(100)
        assertEquals(count, watch.received.size)
        return watch.received.toList()
    }

    private fun sent(m: MessageEvent) = (GsonHelper.fromJson(Action::class.java, String(m.data)) as VolumeAction).value

    @Test
    fun volumeMessageSetsStreamOrSessionVolumeAndAnswers() = runBlocking {
        // The watch's message reaches this service through the wearable listener service
        Robolectric.buildService(WearableDataListenerService::class.java).create().get().onMessageReceived(volume(7))
        // The listener only queued a start of this service, so its onStartCommand is run by hand
        // with that intent.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertEquals(7, sent(received(1)[0]))
        assertEquals(7, service.mAudioManager.getStreamVolume(STREAM_MUSIC))

        // Remote playback: the session, with the UI flag only while interactive
        val session = MediaController(app, MediaSession(app, "remote").sessionToken)
        // A remote playback with maximum volume 10 and current volume 3.
        shadowOf(session).setPlaybackInfo(MediaController.PlaybackInfo(2, 2, 10, 3, AudioAttributes.Builder().build(), null))
        val changes = mutableListOf<Pair<Int, Int>>()
        // Swaps the session binder for a proxy that records the value and flags (the third and
        // fourth arguments) of each setVolumeTo call and returns null for every call.
        ReflectionHelpers.setField(session, "mSessionBinder",
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionController::class.java)) { _, method, args ->
                if (method.name == "setVolumeTo") changes += args[2] as Int to args[3] as Int
                null
            })
        service.mMediaController = MediaControllerCompat(session)
        shadowOf(service.mPowerManager).setIsInteractive(true)
        CoroutineTask(volume(4), service, 7).invoke(this)
        shadowOf(service.mPowerManager).setIsInteractive(false)
        CoroutineTask(volume(5), service, 7).invoke(this)
        // While the screen is interactive, the flags add FLAG_SHOW_UI to FLAG_PLAY_SOUND; when it
        // is not, only FLAG_PLAY_SOUND is sent.
        assertEquals(listOf(4 to (FLAG_SHOW_UI or FLAG_PLAY_SOUND), 5 to FLAG_PLAY_SOUND), changes)
        // The remote changes go to the session, so the local music stream stays at 7.
        assertEquals(7, service.mAudioManager.getStreamVolume(STREAM_MUSIC))
        // The proxy changes nothing, so both remote answers report the session's current volume,
        // 3, after the first local answer of 7.
        assertEquals(listOf(7, 3, 3), received(3).map { sent(it) })
    }

    @Test
    fun cancelledScopeSendsNothingAndShortPayloadFails() {
        // The scope is cancelled before the task runs, so no volume is sent.
        runBlocking { CoroutineTask(volume(9), service, 7).invoke(CoroutineScope(Job()).apply { cancel() }) }
        received(0)
        // A 3-byte payload cannot be read as an int and throws BufferUnderflowException.
        assertThrows(BufferUnderflowException::class.java) {
            runBlocking { CoroutineTask(volume(9, 3), service, 7).invoke(this) }
        }
    }

    @Test
    fun playReportsPlayerStateAfterThreeSeconds() = runTest {
        val session = MediaController(app, MediaSession(app, "local").sessionToken)
        shadowOf(session).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        service.mMediaController = MediaControllerCompat(session)
        // Under runTest's virtual clock, the play task finishes only once 3000 ms have passed: it
        // is still running at 2999 and done at 3000.
        val job = launch { CoroutineTask(service, 8).invoke(this) }
        advanceTimeBy(2999)
        runCurrent()
        assertFalse(job.isCompleted)
        advanceTimeBy(1)
        runCurrent()
        assertTrue(job.isCompleted)
        val message = received(1)[0]
        // The reply is sent on "/music/play" with the state name as UTF-8 text.
        assertEquals("/music/play" to "PLAYING", message.path to String(message.data))
    }
}
