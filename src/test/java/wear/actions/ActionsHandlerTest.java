/*
 * Robolectric tests that drive ActionsHandler the way a paired watch would, then check both the
 * answers the watch gets and the device state that was changed. Each test calls the handler in one
 * of three ways: directly through runBlocking, in the background through launch on the handler's
 * own scope, or indirectly through WearableDataListenerService, ActionChangeNotifier or
 * WearableWorker. It then polls watch.received until the expected number of messages has arrived.
 * Each message is decoded from UTF-8 JSON with GsonHelper, and its path, type and status are
 * asserted. The watch node is connected before each test. After each test it is disconnected and
 * the handler's scope is cancelled. Within a test, watch.received builds up across phases unless
 * the test clears it.
 */
package wear.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.service.media.MediaBrowserService;

import com.example.wearsettings.ActionReceiver;
import com.thewizrd.simplewear.wearable.ActionChangeNotifier;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.ActionStatus;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.AudioStreamType;
import com.thewizrd.shared_resources.actions.MultiChoiceAction;
import com.thewizrd.shared_resources.actions.RemoteActionReceiver;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.shared_resources.actions.VolumeAction;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;
import com.thewizrd.simplewear.wearable.WearableWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.actions.TimedActionsActivity;
import app.util.GsonHelper;
import app.wearable.data.AccountHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

@RunWith(RobolectricTestRunner.class)
public class ActionsHandlerTest {
    /**
     * JUnit 4 creates a new instance of the class for each test method, so every test gets its own
     * watch node and its own handler over the Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The id "watch" is passed as the target node to handler calls, and this node's received list
     * is where the tests read the answers.
     */
    private final Node watch = new Node("watch", "Watch");
    private final ActionsHandler handler = new ActionsHandler(app);

    @Before
    public void connectWatch() {
        // The watch is connected before each test so that sends meant for every connected node,
        // such as updateAllActions and updateStatus, reach it.
        NodeClient.connect(watch);
    }

    @After
    public void disconnectWatch() {
        NodeClient.disconnect(watch);
        // Cancelling the handler's scope stops jobs started by launch, such as a helper wait that
        // never gets an answer, so they do not run on into the next test. A null cause means a
        // default CancellationException.
        JobKt.cancel(handler.scope.getCoroutineContext(), null);
    }

    /**
     * The test thread blocks until the block finishes. The lambdas receive the continuation c and
     * pass it as the last argument, which is how Java code calls Kotlin suspend functions.
     */
    private void run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * The job is started on the handler's scope and is not waited for. This is used where the test
     * must act while the call is still suspended, and the returned Job lets the test cancel it.
     */
    private Job launch(Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> block) {
        return BuildersKt.launch(handler.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Waits until the watch holds count messages, letting the main looper run meanwhile. */
    private List<MessageEvent> received(int count) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about 10 s in all. The main looper is idled on
        // every round because, under Robolectric, tasks posted to it run only when the test idles
        // it.
        for (int i = 0; i < 1000 && watch.received.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The loop stops as soon as count messages are present. This exact check fails if too few
        // arrived in time, or if extra messages were already present when the loop ended.
        assertEquals(count, watch.received.size());
        // Returns a copy, so a later watch.received.clear() does not empty a list the test is
        // still reading.
        return new ArrayList<>(watch.received);
    }

    private static String text(MessageEvent message) {
        return new String(message.getData(), StandardCharsets.UTF_8);
    }

    private static Action action(MessageEvent message) {
        // Checks the path first, so a message on another path fails here with a clear assertion
        // instead of during parsing.
        assertEquals(ActionsHandler.ACTION_PATH, message.getPath());
        // The JSON is parsed as the base Action type. The tests then cast the result to
        // MultiChoiceAction or VolumeAction, so they expect GsonHelper to restore the concrete
        // subclass.
        return GsonHelper.fromJson(Action.class, text(message));
    }

    private static byte[] json(Action action) {
        // If toJsonOrNull returns null, getBytes throws a NullPointerException and the test fails.
        return GsonHelper.toJsonOrNull(action, Action.class).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void watchRequestSwitchesSettingAndAnswers() throws Exception {
        // The service is built through Robolectric so that its onCreate runs before messages are
        // sent to it.
        WearableDataListenerService service = Robolectric.buildService(WearableDataListenerService.class).create().get();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The same constant serves as the requested choice, as the choice expected in the answer,
        // and as the filter the NotificationManager should end up with.
        int priority = NotificationManager.INTERRUPTION_FILTER_PRIORITY;

        // Without policy access the change is refused and answered with a failure
        service.onMessageReceived(new AccountHolder(1, ActionsHandler.ACTION_PATH,
                json(new MultiChoiceAction(Actions.DONOTDISTURB, priority)), watch.getId()));
        // Without policy access, the only message is the refusal, sent as an answer with status
        // FAILURE.
        Action refused = action(received(1).get(0));
        assertEquals(Actions.DONOTDISTURB, refused.getActionType());
        assertEquals(ActionStatus.FAILURE, refused.getActionStatus());

        // Access is granted only in the shadow, so the second, identical request can succeed.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        service.onMessageReceived(new AccountHolder(2, ActionsHandler.ACTION_PATH,
                json(new MultiChoiceAction(Actions.DONOTDISTURB, priority)), watch.getId()));
        // The refusal is still in watch.received, so the new answer is the second message, at
        // index 1.
        MultiChoiceAction done = (MultiChoiceAction) action(received(2).get(1));
        assertEquals(ActionStatus.SUCCESS, done.getActionStatus());
        assertEquals(priority, done.getChoice());
        // Checks the real interruption filter, not just what the answer reports.
        assertEquals(priority, nm.getCurrentInterruptionFilter());
    }

    @Test
    public void valueActionIsSetAndAnswered() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Sets the alarm stream to 5. The answer is expected to echo the value and stream type
        // with status SUCCESS.
        run((s, c) -> handler.handleAction(watch.getId(), new VolumeAction(5, AudioStreamType.ALARM), c));
        VolumeAction volume = (VolumeAction) action(received(1).get(0));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(5, volume.getValue());
        assertEquals(AudioStreamType.ALARM, volume.getStreamType());
        assertEquals(ActionStatus.SUCCESS, volume.getActionStatus());

        // A ringer change goes through the same handleAction path. Its answer is the second
        // message, because the volume answer was not cleared.
        run((s, c) -> handler.handleAction(watch.getId(),
                new MultiChoiceAction(Actions.RINGER, AudioManager.RINGER_MODE_VIBRATE), c));
        assertEquals(ActionStatus.SUCCESS, action(received(2).get(1)).getActionStatus());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void allStatusesAreSentOncePerAction() throws Exception {
        // Each member of Actions is expected to produce exactly one status message.
        int count = Actions.getEntries().size();
        run((s, c) -> handler.requestData(ActionsHandler.STATUS_PATH, null, watch.getId(), c));
        EnumSet<Actions> sent = EnumSet.noneOf(Actions.class);
        // Exactly count messages arrive, and together they cover count distinct types, as the
        // EnumSet comparison shows. So no type can appear twice.
        for (MessageEvent message : received(count)) {
            sent.add(action(message).getActionType());
        }
        assertEquals(EnumSet.allOf(Actions.class), sent);

        // updateAllActions sends them to every connected node, in order
        watch.received.clear();
        run((s, c) -> handler.updateAllActions(c));
        List<MessageEvent> inOrder = received(count);
        for (int i = 0; i < count; i++) {
            // The i-th message must carry the i-th entry of Actions.getEntries(), so the order is
            // checked as well as the set.
            assertEquals(Actions.getEntries().get(i), action(inOrder.get(i)).getActionType());
        }

        // updateStatus sends them to every connected node, which no node id names
        watch.received.clear();
        run((s, c) -> handler.updateStatus(c));
        // Only the number of messages is checked here. That they arrive at all shows updateStatus
        // reached the connected watch without being given its id.
        received(count);
    }

    @Test
    public void appsAndMediaAppsAreListed() throws Exception {
        // Registers a fake launcher activity with the shadow package manager for the MAIN/LAUNCHER
        // intent. Its label is the non-localized "Notes".
        ResolveInfo notes = new ResolveInfo();
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "org.example.notes";
        notes.activityInfo.name = "org.example.notes.Main";
        notes.nonLocalizedLabel = "Notes";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);
        run((s, c) -> handler.requestData(ActionsHandler.APPS_PATH, null, watch.getId(), c));
        MessageEvent apps = received(1).get(0);
        assertEquals(ActionsHandler.APPS_PATH, apps.getPath());
        // Parsed with the raw List type, Gson turns each JSON object into a Map. The test expects
        // the keys "label" and "activityName".
        Map<?, ?> app0 = (Map<?, ?>) GsonHelper.fromJson(List.class, text(apps)).get(0);
        assertEquals("Notes", app0.get("label"));
        assertEquals("org.example.notes.Main", app0.get("activityName"));

        // A browser-only media app, and this app with a playing session, which comes first
        ResolveInfo radio = new ResolveInfo();
        radio.serviceInfo = new ServiceInfo();
        radio.serviceInfo.packageName = "org.example.radio";
        radio.serviceInfo.applicationInfo = new ApplicationInfo();
        radio.serviceInfo.applicationInfo.packageName = "org.example.radio";
        radio.serviceInfo.applicationInfo.nonLocalizedLabel = "Radio";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaBrowserService.SERVICE_INTERFACE), radio);
        // The session belongs to this test app and is set to STATE_PLAYING. Adding its controller
        // to the shadow MediaSessionManager makes it show up as an active session.
        MediaSession session = new MediaSession(app, "player");
        session.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(session.getController());

        run((s, c) -> handler.requestData(ActionsHandler.MEDIA_PATH, null, watch.getId(), c));
        // The apps message is still in watch.received, so the media list is the second message.
        MessageEvent media = received(2).get(1);
        assertEquals(ActionsHandler.MEDIA_PATH, media.getPath());
        List<?> list = GsonHelper.fromJson(List.class, text(media));
        // Two entries are expected: this app's playing session first, then the browser-only
        // "Radio".
        assertEquals(2, list.size());
        assertEquals(app.getPackageName(), ((Map<?, ?>) list.get(0)).get("packageName"));
        assertEquals("Radio", ((Map<?, ?>) list.get(1)).get("label"));
    }

    @Test
    public void helperAppActionWaitsForItsAnswer() throws Exception {
        // Installs the helper package at version 1040000. The handler is expected to send HOTSPOT
        // and WIFI through this helper.
        PackageInfo helper = new PackageInfo();
        helper.packageName = ActionsHandler.HELPER_PACKAGE;
        helper.setLongVersionCode(1040000L);
        shadowOf(app.getPackageManager()).installPackage(helper);

        // The helper does not answer: the wait is cancelled and the receiver unhooked
        Job waiting = launch((s, c) -> handler.handleAction(watch.getId(), new ToggleAction(Actions.HOTSPOT, true), c));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Polls for up to about 10 s until the handler has sent its broadcast to the helper.
        for (int i = 0; i < 1000 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The most recent broadcast carries the RemoteActionReceiver callback that the helper is
        // meant to answer through.
        RemoteActionReceiver receiver = sent.get(sent.size() - 1)
                .getParcelableExtra(ActionsHandler.EXTRA_ACTION_CALLBACK, RemoteActionReceiver.class);
        // resultReceiver is private, so reflection is used to see whether an ActionResultReceiver
        // is hooked into the callback.
        Field hook = RemoteActionReceiver.class.getDeclaredField("resultReceiver");
        hook.setAccessible(true);
        assertTrue(hook.get(receiver) instanceof ActionResultReceiver);
        // cancelAndJoin waits until the cancelled call has finished its cleanup, so the next
        // assertions see the final state.
        run((s, c) -> JobKt.cancelAndJoin(waiting, c));
        // After cancellation, the callback must no longer point at a receiver, and the watch must
        // have received no answer.
        assertNull(hook.get(receiver));
        assertTrue(watch.received.isEmpty());

        // The helper switches wifi and answers; what it cannot do is answered as a remote failure
        app.registerReceiver(new ActionReceiver(), new IntentFilter(ActionReceiver.ACTION_PERFORM),
                Context.RECEIVER_EXPORTED);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // The opposite of the current state is requested, so a passing assertion shows a real
        // change rather than an unchanged state.
        boolean wanted = !wifi.isWifiEnabled();
        launch((s, c) -> handler.handleAction(watch.getId(), new ToggleAction(Actions.WIFI, wanted), c));
        // The cancelled call sent nothing, so this answer is the first message.
        assertEquals(ActionStatus.SUCCESS, action(received(1).get(0)).getActionStatus());
        assertEquals(wanted, wifi.isWifiEnabled());

        launch((s, c) -> handler.handleAction(watch.getId(), new ToggleAction(Actions.MOBILEDATA, true), c));
        // The helper answers mobile data with a failure, and the watch is expected to receive
        // status REMOTE_FAILURE rather than FAILURE.
        assertEquals(ActionStatus.REMOTE_FAILURE, action(received(2).get(1)).getActionStatus());
    }

    @Test
    public void workerSendsThroughHandler() throws Exception {
        // A changed action's status goes out through the worker
        ActionChangeNotifier.notifyActionChanged(app, Actions.BATTERYSAVER);
        assertEquals(Actions.BATTERYSAVER, action(received(1).get(0)).getActionType());

        // With no action: every status, then the volume and brightness levels
        watch.received.clear();
        // The worker is built with null parameters and no action. startWork returns a future,
        // which is awaited for at most 10 seconds.
        new WearableWorker(app, null).startWork().get(10, TimeUnit.SECONDS);
        int count = Actions.getEntries().size();
        // Expects count status messages, then two value messages.
        List<MessageEvent> all = received(count + 2);
        // The last status, at index count - 1, is TIMEDACTION. The messages at count and count + 1
        // are the two VALUE_PATH levels.
        assertEquals(Actions.TIMEDACTION, action(all.get(count - 1)).getActionType());
        assertEquals(ActionsHandler.VALUE_PATH, all.get(count).getPath());
        assertEquals(ActionsHandler.VALUE_PATH, all.get(count + 1).getPath());
    }

    @Test
    public void timedActionIsStoredForTheTimedActionsScreen() throws Exception {
        // A timed action of 1000 ms that wraps a wifi toggle. It is expected to be accepted with
        // status SUCCESS.
        run((s, c) -> handler.handleAction(watch.getId(),
                new TimedAction(1000L, new ToggleAction(Actions.WIFI, true)), c));
        assertEquals(ActionStatus.SUCCESS, action(received(1).get(0)).getActionStatus());

        // setup() takes the activity through create, start and resume, so its adapter holds the
        // stored timed actions before the list is read.
        TimedActionsActivity screen = Robolectric.buildActivity(TimedActionsActivity.class).setup().get();
        // Exactly one stored entry is expected, and it keeps the 1000 ms time it was sent with.
        assertEquals(1, screen.adapter.listDiffer.currentList.size());
        assertEquals(1000L, ((TimedAction) screen.adapter.listDiffer.currentList.get(0)).getTimeInMillis());
    }
}
