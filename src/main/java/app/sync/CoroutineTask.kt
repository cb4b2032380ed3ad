/*
 * Runs one of fifteen numbered coroutine bodies, or a fallback body, depending on taskType. Each
 * body takes its inputs from the three captured argument fields and, where it needs one, from the
 * receiver passed to invoke, which is a ProducerScope, FlowCollector or CoroutineScope. The
 * secondary constructors fix the field layout and type code for common shapes, so a caller builds
 * the instance once and the coroutine machinery only calls invoke. The bodies cover network
 * constraint tracking, DataStore reads and queued updates, file watching, completing deferreds and
 * completers, volume and playback messages, status replies, source registration and starting work.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.sync

import adservices.MeasurementFutures
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.v4.media.session.SessionControllerImpl
import android.view.InputEvent
import app.wearable.data.AccountHolder
import androidx.lifecycle.DisposeAction
import androidx.lifecycle.StateFilter
import com.thewizrd.shared_resources.actions.Actions
import com.thewizrd.shared_resources.actions.AudioStreamType
import com.thewizrd.shared_resources.actions.ValueAction
import com.thewizrd.simplewear.media.MediaControllerService
import datastore.CloseAction
import datastore.CollectorRelease
import datastore.Data
import datastore.DataStoreImpl
import datastore.DataStoreStep
import datastore.DataStoreTask
import datastore.FileChangeCallback
import datastore.Final
import datastore.MulticastFileObserver
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import datastore.UnregisterAction
import datastore.UpdateMessage
import executors.MainThreadExecutor
import foreground.ForegroundTask
import futures.Completer
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.MusicPlayer
import sources.SuspendSource
import profile.TypedHolder
import util.ByteUtils
import wear.actions.ActionsHandler
import work.Constraints
import work.ListenableWorker
import work.Logger
import workimpl.WorkerWrapper
import workimpl.WorkerWrapperSupport
import workmodel.WorkSpec
import workutil.ForegroundUpdater

/**
 * Runs one of several coroutine bodies, chosen by [taskType], with the captured arguments.
 */
class CoroutineTask(
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
    val taskType: Int
) : suspend (Any?) -> Any? {

    /**
     * The short constructors fill the fields from the right: the one-argument form sets only
     * thirdArg, and the two-argument form sets secondArg and thirdArg. firstArg is therefore null
     * unless the primary constructor is used.
     */
    var firstArg: Any? = arg1
    var secondArg: Any? = arg2
    val thirdArg: Any? = arg3

    constructor(arg1: Any?, type: Int) : this(
        null, null, arg1, type
    )

    constructor(arg1: Any?, arg2: Any?, type: Int) : this(
        null, arg1, arg2, type
    )

    /**
     * Builds type 3: secondArg holds the store and thirdArg holds the transform that goes into the
     * update message.
     */
    constructor(store: DataStoreImpl, transform: suspend (Any?) -> Any?) : this(
        null, store, transform, 3
    )

    /**
     * Builds type 12: the block goes in secondArg and the completer in thirdArg.
     */
    constructor(block: suspend (CoroutineScope) -> Any?, completer: Completer) : this(
        null, block, completer, 12
    )

    /**
     * Builds type 6: the argument order is reversed from the completer form, so the deferred goes
     * in secondArg and the block in thirdArg.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) : this(
        null, deferred, block, 6
    )

    /**
     * Every branch casts the fields and the receiver to the types its body needs, so a taskType
     * paired with the wrong arguments fails with ClassCastException. Most branches return Unit.
     * Branch 3 returns the acknowledged update result and branch 14 returns what awaitWork yields.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (taskType) {
            0 -> {
                val controller = thirdArg as NetworkRequestConstraintController
                val connManager = controller.connManager
                val producerScope = receiver as ProducerScope<Any?>
                val request = (secondArg as Constraints).requiredNetworkRequest
                // With no required network request there is nothing to watch, so the channel
                // closes at once and the flow ends without emitting.
                if (request == null) {
                    producerScope.close()
                } else {
                    // The side job is launched in the producer scope before any callback is
                    // registered, and it is passed to StateForwarder together with that scope.
                    val timeoutJob = producerScope.launch(block = LaunchedTask(controller, producerScope, null, 0))
                    val onConstraintState = StateForwarder(timeoutJob, 0, producerScope)
                    // From API 30 (R) the request is added to SharedNetworkCallback. Older
                    // releases register their own callback for each request.
                    val unregister: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        SharedNetworkCallback.addCallback(connManager, request, onConstraintState)
                    } else {
                        val callback = IndividualNetworkCallback(onConstraintState)
                        // registered is passed to CallbackUnregister, so the undo step receives
                        // the outcome of the registration attempt.
                        val registered = Ref.BooleanRef()
                        try {
                            Logger.get().debug(TrackerLog.TAG, "NetworkRequestConstraintController register callback")
                            connManager.registerNetworkCallback(request, callback)
                            registered.element = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name ends in TooManyRequestsException
                            // is absorbed. Any other runtime failure propagates out of the
                            // producer.
                            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                throw e
                            }
                            Logger.get().debug(
                                TrackerLog.TAG,
                                "NetworkRequestConstraintController couldn't register callback",
                                e
                            )
                            // When registration is refused, a ConstraintsNotMet state is still
                            // forwarded, so collectors get a definite state instead of silence.
                            onConstraintState(ConstraintsNotMet(7))
                        }
                        CallbackUnregister(registered, connManager, callback)
                    }
                    // awaitClose suspends until the channel closes or the collector cancels, then
                    // runs DisposeAction on the unregister object. This happens on both the shared
                    // and the per-request paths.
                    producerScope.awaitClose(DisposeAction(1, unregister))
                }
                Unit
            }
            // Collects the tracked flow for this WorkSpec and hands each emission to the listener
            // through ConstraintsCollector. The call returns only when that flow completes.
            1 -> {
                val workSpec = secondArg as WorkSpec
                (firstArg as TypedHolder).track(workSpec)
                    .collect(ConstraintsCollector(thirdArg as ConstraintsListener, 0, workSpec))
                Unit
            }
            2 -> {
                val store = thirdArg as DataStoreImpl
                val collector = receiver as FlowCollector<Any?>
                // The initial state is read with the store scope's coroutine context.
                val startState = withContext(store.scope.coroutineContext, DataStoreTask(store, null, 2)) as State
                // Only Data carries a value. UnInitialized and ReadException throw, Final ends
                // without emitting, and any other state goes straight to the update stream.
                if (startState is Data) {
                    collector.emit(startState.value)
                } else {
                    if (startState is UnInitialized) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (startState is ReadException) {
                        throw startState.readException
                    }
                    if (startState is Final) {
                        return Unit
                    }
                }
                // onStart runs a DataStoreTask before the cache flow starts emitting. takeWhile
                // ends the stream at the step condition, and dropWhile filters the leading states
                // against startState. onCompletion releases the collector however the flow ends.
                val updates = WrappedFlow(
                    1,
                    store.stateCache.flow
                        .onStart { DataStoreTask(store, null, 0)(this) }
                        .takeWhile(DataStoreStep(2, null, 0))
                        .dropWhile(StateFilter(startState, null, 1))
                ).onCompletion(CollectorRelease(store, null))
                // emitAll keeps this collector suspended for as long as the update flow runs.
                collector.emitAll(updates)
                Unit
            }
            3 -> {
                val store = secondArg as DataStoreImpl
                val scope = receiver as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                // The message captures the transform, the ack, the state seen at this moment and
                // the caller's coroutine context.
                val message = UpdateMessage(
                    thirdArg as suspend (Any?) -> Any?,
                    ack,
                    store.stateCache.currentState(),
                    scope.coroutineContext
                )
                val actor = store.actor
                // trySend never suspends. A closed channel rethrows its close cause, or a
                // ClosedSendChannelException if it closed normally, and any other failure trips
                // check.
                val result = (actor.second as Channel<Any?>).trySend(message)
                if (result.isClosed) {
                    throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(result.isSuccess)
                // The first pending message starts the consumer
                if (actor.remainingMessages().getAndIncrement() == 0) {
                    (actor.first as CoroutineScope).launch(block = LaunchedTask(actor, null, 4))
                }
                // Suspends until the consumer completes ack. Its value, or its exception, becomes
                // the result of this call.
                ack.await()
            }
            4 -> {
                val producerScope = receiver as ProducerScope<Any?>
                val file = thirdArg as File
                val fileCallback = FileChangeCallback(file, 0, producerScope)
                // The !! throws for a file that has no parent, such as File("data.pb").
                val parentFile = file.parentFile!!
                // The canonical path is the map key, so two File objects that spell the same
                // directory differently share one observer.
                val path = parentFile.canonicalFile.path
                // Lookup, add and start all happen under one lock, so concurrent callers cannot
                // create two observers for a path or start one twice.
                synchronized(MulticastFileObserver.lock) {
                    val observer = MulticastFileObserver.observers.getOrPut(path) { MulticastFileObserver(path) }
                    observer.delegates.add(fileCallback)
                    // Watching starts only with the first delegate. For example, a second file in
                    // the same directory makes the size 2 and reuses the running observer.
                    if (observer.delegates.size == 1) {
                        observer.startWatching()
                    }
                }
                val unregister = UnregisterAction(path, 0, fileCallback)
                // One Unit is sent immediately, so collectors get a signal before any change event
                // arrives.
                producerScope.send(Unit)
                producerScope.awaitClose(CloseAction(1, unregister))
                Unit
            }
            5 -> {
                val ref = secondArg as Ref.ObjectRef<Any?>
                // The fetched value is stored in the shared ref, so the caller can read it after
                // this body returns.
                ref.element = (thirdArg as SuspendSource).fetch()
                Unit
            }
            6 -> {
                val scope = receiver as CoroutineScope
                val deferred = secondArg as CompletableDeferred<Any?>
                val block = thirdArg as suspend (CoroutineScope) -> Any?
                val result = runCatching { block(scope) }
                deferred.completeWith(result)
                Unit
            }
            7 -> {
                val messageEvent = secondArg as AccountHolder
                val service = thirdArg as MediaControllerService
                val scope = receiver as CoroutineScope
                var flags = AudioManager.FLAG_PLAY_SOUND
                // The target volume is read as a big-endian 4-byte int, so bytes 00 00 00 0A give
                // 10. Data shorter than four bytes throws BufferUnderflowException.
                val volume = ByteBuffer.wrap(messageEvent.data).int
                // Nothing changes if the scope is already cancelled. The later check skips the
                // status reply if cancellation arrives during the change.
                if (scope.isActive) {
                    // The volume UI is shown only while the device is interactive. Otherwise only
                    // the play-sound flag is used.
                    if (service.mPowerManager.isInteractive) {
                        flags = AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                    }
                    // Remote playback (type 2) is adjusted through the session, otherwise the music stream
                    val remoteController = service.mMediaController?.takeIf { it.playbackInfo?.playbackType == 2 }
                    if (remoteController != null) {
                        (remoteController.impl as SessionControllerImpl).controller.setVolumeTo(volume, flags)
                    } else {
                        service.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags)
                    }
                    if (scope.isActive) {
                        service.sendVolumeStatus(messageEvent.sourceNodeId)
                    }
                }
                Unit
            }
            8 -> {
                // Waits three seconds, then sends the name returned by MusicPlayer.play on the
                // "/music/play" path with a null target.
                delay(3000L)
                val service = thirdArg as MediaControllerService
                service.mWearableManager.sendMessage(
                    null,
                    "/music/play",
                    ByteUtils.stringToBytes(MusicPlayer.play(service).name)
                )
                Unit
            }
            9 -> {
                (firstArg as ActionsHandler).sendAudioModeStatus(secondArg as String?, thirdArg as AudioStreamType)
                Unit
            }
            10 -> {
                (firstArg as ActionsHandler).sendValueStatus(secondArg as String?, (thirdArg as ValueAction).actionType)
                Unit
            }
            11 -> {
                (firstArg as ActionsHandler).sendActionStatus(secondArg as String?, thirdArg as Actions)
                Unit
            }
            12 -> {
                // The block's outcome is mapped onto the completer: a value goes to set,
                // CancellationException to setCancelled, and any other Throwable to setException.
                val completer = thirdArg as Completer
                val scope = receiver as CoroutineScope
                try {
                    val value = (secondArg as suspend (CoroutineScope) -> Any?)(scope)
                    completer.set(value)
                } catch (e: CancellationException) {
                    completer.setCancelled()
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                Unit
            }
            13 -> {
                (firstArg as MeasurementFutures).manager.registerSource(secondArg as Uri, thirdArg as InputEvent?)
                Unit
            }
            14 -> {
                val worker = secondArg as ListenableWorker
                val wrapper = firstArg as WorkerWrapper
                val workSpec = wrapper.workSpec
                // Expedited work on older platforms needs a foreground service first
                if (workSpec.expedited && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // The foreground step runs on the main-thread executor, used as a dispatcher,
                    // and must finish before startWork is called.
                    val mainThreadExecutor = wrapper.taskExecutor.third as MainThreadExecutor
                    withContext(
                        mainThreadExecutor.asCoroutineDispatcher(),
                        ForegroundTask(worker, workSpec, thirdArg as ForegroundUpdater, wrapper.appContext, null, 1)
                    )
                }
                // Runs for every work spec, whether or not the foreground step above was taken.
                Logger.get().debug(WorkerWrapperSupport.TAG, "Starting work for " + workSpec.workerClassName)
                // The value returned by awaitWork becomes the result of this branch.
                WorkerWrapperSupport.awaitWork(worker.startWork(), worker)
            }
            else -> {
                // Any taskType outside 0 to 14 lands here and drains a channel flow into the
                // collector.
                val scope = receiver as CoroutineScope
                val collector = secondArg as FlowCollector<Any?>
                val channelFlow = thirdArg as ChannelFlow<Any?>
                // The flow's own producer: its channel and start, run in the scope
                val producer = channelFlow.produceImpl(scope)
                // emitAll forwards every element from the produced channel and cancels the channel
                // if collection fails or stops early.
                collector.emitAll(producer)
                Unit
            }
        }
    }
}
