/*
 * Serves the watch. requestData decodes each request by its path and dispatches it. handleAction
 * runs perform and, for toggles that only the settings helper app may change, waits on
 * awaitHelper's broadcast. readStatus and readVolume build status actions from system services.
 * Every answer leaves through sendRequest, which serializes with toBytes and sends through the
 * data-layer message client, to one node or to each connected one. Code that cannot suspend uses
 * sendMessage, which launches a send in scope; suspend callers chain their continuations and wait
 * on awaitTask. Apart from context and scope, all state lives in each call's continuation.
 */
package wear.actions;

import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.media.MediaBrowserService;
import android.telephony.TelephonyManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.ActionStatus;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.AudioStreamType;
import com.thewizrd.shared_resources.actions.MultiChoiceAction;
import com.thewizrd.shared_resources.actions.NormalAction;
import com.thewizrd.shared_resources.actions.RemoteActionReceiver;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.shared_resources.actions.ValueAction;
import com.thewizrd.shared_resources.actions.VolumeAction;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.actions.TimedActionsActivity;
import app.platform.PlatformCompat;
import app.platform.PlatformSupport;
import app.util.GsonHelper;
import app.util.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import services.TorchServiceHelper;
import torch.TorchRegistrar;

/**
 * Carries out what the watch asks and answers it over the wearable data layer. Its suspend methods
 * are written out in the shape of their continuation classes: each resumes from its continuation's
 * label and fields and returns COROUTINE_SUSPENDED while it waits.
 */
public final class ActionsHandler {
    /** Request: an Action (JSON) to carry out. Answer: the Action with its status; also each status sent. */
    public static final String ACTION_PATH = "/action";
    /** Request: every action's status (no data), or one action's status (data: its Actions name). */
    public static final String STATUS_PATH = "/status";
    /** Request: a value action's level (data: VOLUME or BRIGHTNESS). Answer: a ValueAction or VolumeAction. */
    public static final String VALUE_PATH = "/value";
    /** Request and answer: the launchable apps (JSON list of label, package, activity). */
    public static final String APPS_PATH = "/apps";
    /** Request and answer: the media apps, the active session's first (JSON list of label, package, tag). */
    public static final String MEDIA_PATH = "/media";

    /** The settings helper app: what only it may do is asked of it by broadcast, answered through the receiver. */
    public static final String HELPER_PACKAGE = "com.example.wearsettings";
    /**
     * Broadcast action of the request to the helper app; setPackage in awaitHelper delivers it to
     * HELPER_PACKAGE alone.
     */
    public static final String HELPER_ACTION = "com.example.wearsettings.action.PERFORM_ACTION";
    /**
     * Holds the action as JSON, written against the Action type.
     */
    public static final String EXTRA_ACTION_DATA = "SimpleWear.wearsettings.extra.ACTION_DATA";
    /**
     * Holds the RemoteActionReceiver through which the helper answers.
     */
    public static final String EXTRA_ACTION_CALLBACK = "com.example.wearsettings.extra.ACTION_CALLBACK";

    /**
     * Compared by identity to tell a call that suspended from one that returned its value at once.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    /**
     * The application context, so a handler built by a service or worker does not keep that
     * component.
     */
    public final Context context;
    /**
     * Under the SupervisorJob, a failed send cancels neither the other sends nor later launches;
     * children run on the default dispatcher.
     */
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));

    public ActionsHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    // ---- Sent from code that does not suspend: each send runs in the handler's scope ----

    /** Sends data on path to one node, or to every connected node when nodeId is null. */
    public void sendMessage(String nodeId, String path, byte[] data) {
        // Returns at once. With awaitDelivery false, a send to one node is not waited on, and its
        // failure is only logged.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> sendRequest(nodeId, data, path, false, (Continuation) c));
    }

    public void sendActionStatus(String nodeId, Actions action) {
        // The status is read when this runs, so it reflects the phone's state at that moment.
        sendMessage(nodeId, ACTION_PATH, toBytes(readStatus(action)));
    }

    public void sendValueStatus(String nodeId, Actions action) {
        // Only VOLUME and BRIGHTNESS send anything; every other type matches no case and is
        // dropped.
        switch (VolumeBrightnessSwitchMap.$SwitchMap$com$thewizrd$shared_resources$actions$Actions[action.ordinal()]) {
            case 1: // VOLUME
            case 2: // BRIGHTNESS
                // Both read their current level: VOLUME gives the music stream's volume,
                // BRIGHTNESS the system brightness setting.
                sendMessage(nodeId, VALUE_PATH, toBytes(readStatus(action)));
        }
    }

    public void sendAudioModeStatus(String nodeId, AudioStreamType streamType) {
        // readVolume leaves the status unset, so it is set here before sending.
        VolumeAction volume = readVolume(streamType);
        volume.setActionStatus(ActionStatus.SUCCESS);
        // Goes to nodeId, or to every connected node when it is null, without waiting for
        // delivery.
        sendMessage(nodeId, VALUE_PATH, toBytes(volume));
    }

    // ---- Suspend methods ----

    /** A watch request: path says what is asked, data carries it, nodeId is who asked. */
    public final Object requestData(String path, Serializable data, Object nodeId, Continuation completion) {
        RequestDataContinuation c;
        // A continuation of this method's own type with the top bit of its label set is a call
        // resuming after a suspension: the bit is cleared, and the saved label and fields drive
        // the switch. Any other completion is a fresh call and gets a new continuation that wraps
        // it. Every suspend method below follows this pattern.
        if (completion instanceof RequestDataContinuation
                && (((RequestDataContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (RequestDataContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new RequestDataContinuation(this, completion);
        }
        // On resume, this holds the value or failure the awaited call produced; throwOnFailure
        // rethrows a failure before the value is used.
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                String node = (String) nodeId;
                // No data reads as empty text, so a /status request without data asks for every
                // action's status.
                String text = data == null ? "" : new String((byte[]) data, StandardCharsets.UTF_8);
                // Set before dispatching, so a handler that suspends resumes this method at case
                // 1.
                c.label = 1;
                switch (path) {
                    case ACTION_PATH:
                        // When the JSON yields no action, the request is logged and gets no
                        // answer.
                        Action action = GsonHelper.fromJson(Action.class, text);
                        if (action == null) {
                            Logger.warn("Unreadable action: %s", text);
                            return Unit.INSTANCE;
                        }
                        // handleAction answers the asking node with the action and its status.
                        result = handleAction(node, action, c);
                        break;
                    case STATUS_PATH:
                        // Empty text asks for every status. Otherwise the text is one Actions name
                        // such as WIFI, and a name that is not a constant makes valueOf throw.
                        result = text.isEmpty() ? sendStatus(node, c) : sendByName(text, node, c);
                        break;
                    case VALUE_PATH:
                        // Not a suspend path: the level goes out by a launched send, so this
                        // returns before it is delivered. For example, the text VOLUME sends the
                        // music stream's volume.
                        sendValueStatus(node, Actions.valueOf(text));
                        return Unit.INSTANCE;
                    case APPS_PATH:
                        // Apps and media lists are sent back only to the node that asked.
                        result = sendAppsList(node, c);
                        break;
                    case MEDIA_PATH:
                        result = sendMediaControllers(node, c);
                        break;
                    default:
                        // Unknown paths are logged and left unanswered.
                        Logger.warn("Unknown request path: %s", path);
                        return Unit.INSTANCE;
                }
                // If the handler suspended, this call suspends too and later resumes at case 1.
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                // Resumed after the dispatched handler finished; any failure it ended with is
                // rethrown to the caller here.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Carries out the action (waiting for the helper app where only it may) and answers deviceName. */
    public final Object handleAction(String deviceName, Action action, Continuation completion) {
        HandleActionContinuation c;
        if (completion instanceof HandleActionContinuation
                && (((HandleActionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (HandleActionContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new HandleActionContinuation(this, completion);
        }
        Object result = c.result;
        ActionStatus status;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A status means perform finished the action here. Null means only the helper app
                // may do it, so the wait below follows.
                status = perform(action);
                if (status != null) {
                    break;
                }
                // Locals do not survive a suspension, so the device and action are kept in the
                // continuation until the helper answers.
                c.deviceName = deviceName;
                c.action = action;
                c.label = 1;
                // If the helper's answer was already in, this returns it, and execution falls into
                // case 1 with the fields just saved.
                result = awaitHelper(action, c);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
                // The answer came at once
            case 1:
                deviceName = c.deviceName;
                action = c.action;
                ResultKt.throwOnFailure(result);
                // The value the helper wait resumed with, taken as the action's status.
                status = (ActionStatus) result;
                break;
            case 2:
                // Resumed after the answer was delivered; nothing is left to do.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The answer is the action itself with its status
        action.setActionStatus(status);
        // Cleared before the last suspension, so the continuation no longer holds the action while
        // delivery is awaited.
        c.deviceName = null;
        c.action = null;
        c.label = 2;
        // A null deviceName would send the answer to every connected node.
        if (sendToDevice(deviceName, action, c) == SUSPENDED) {
            return SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    /** Sends an action's answer to the device that asked, once it is delivered. */
    public final Object sendToDevice(String deviceName, Action reply, Continuation completion) {
        SendToDeviceContinuation c;
        if (completion instanceof SendToDeviceContinuation
                && (((SendToDeviceContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendToDeviceContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendToDeviceContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // Waits until sendRequest finishes; for one device, that means the send's task has
                // completed.
                if (sendRequest(deviceName, reply, ACTION_PATH, true, c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Sends one action's status, named by name, to nodeId, once it is delivered. */
    public final Object sendByName(String name, String nodeId, Continuation completion) {
        SendByNameContinuation c;
        if (completion instanceof SendByNameContinuation
                && (((SendByNameContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendByNameContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendByNameContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // valueOf throws for a name that is not a constant, so nothing is sent. A known
                // name has its status read before the send.
                if (sendRequest(nodeId, readStatus(Actions.valueOf(name)), ACTION_PATH, true, c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Sends a serializable payload (bytes as they are, anything else as JSON) on path, once it is delivered. */
    public final Object sendData(String nodeId, String path, Serializable data, Continuation completion) {
        SendDataContinuation c;
        if (completion instanceof SendDataContinuation
                && (((SendDataContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendDataContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendDataContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // Byte arrays go out unchanged and anything else goes out as JSON, through toBytes
                // inside sendRequest.
                if (sendRequest(nodeId, data, path, true, c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * The data layer's send: to target, or to every connected node when target is null. With
     * awaitDelivery a send to one node returns once it is delivered; a failed send is logged.
     */
    public final Object sendRequest(Object target, Object payload, String path, boolean awaitDelivery,
                                    Continuation completion) {
        SendRequestContinuation c;
        if (completion instanceof SendRequestContinuation
                && (((SendRequestContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendRequestContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendRequestContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // One node: a single send, awaited or not according to awaitDelivery.
                if (target != null) {
                    Task<Integer> sent = Wearable.getMessageClient(context)
                            .sendMessage((String) target, path, toBytes(payload));
                    if (!awaitDelivery) {
                        // Fire and forget: the method returns now, and a failed send is only
                        // logged when its task ends.
                        sent.addOnCompleteListener(t -> {
                            if (!t.isSuccessful()) {
                                Logger.logThrowable(t.getException());
                            }
                        });
                        return Unit.INSTANCE;
                    }
                    // Label 2 makes the resume take the branch that logs a delivery failure.
                    c.label = 2;
                    result = awaitTask(sent, c);
                    if (result == SUSPENDED) {
                        return SUSPENDED;
                    }
                    return Unit.INSTANCE;
                }
                // Kept in the continuation because the node lookup may suspend, and the locals
                // would be lost.
                c.payload = payload;
                c.path = path;
                c.label = 1;
                result = awaitTask(Wearable.getNodeClient(context).getConnectedNodes(), c);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            case 1:
                payload = c.payload;
                path = c.path;
                // A failed node lookup is rethrown here, ending the send with that error.
                ResultKt.throwOnFailure(result);
                // Serialized once and shared: with two nodes connected, one byte array goes out in
                // two sends, and this returns without waiting for either. An empty node list sends
                // nothing.
                byte[] data = toBytes(payload);
                for (Node node : (List<Node>) result) {
                    Wearable.getMessageClient(context).sendMessage(node.getId(), path, data);
                }
                return Unit.INSTANCE;
            case 2:
                try {
                    // A RuntimeException from the delivery is logged and swallowed, so the caller
                    // carries on.
                    ResultKt.throwOnFailure(result);
                } catch (RuntimeException e) {
                    Logger.logThrowable(e);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Sends every action's status to nodeId (every node when null), all at once, and returns when all are sent. */
    public final Object sendStatus(String nodeId, Continuation completion) {
        SendStatusContinuation c;
        if (completion instanceof SendStatusContinuation
                && (((SendStatusContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendStatusContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendStatusContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // coroutineScope returns only after the block and every coroutine it starts have
                // finished, so all statuses have been sent when this resumes. A null nodeId means
                // every node.
                if (CoroutineScopeKt.coroutineScope(new ApplyToAllActionsCoroutine(this, nodeId, null), c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Sends every action's status to every connected node, if any is connected. */
    public final Object updateStatus(Continuation completion) {
        UpdateStatusContinuation c;
        if (completion instanceof UpdateStatusContinuation
                && (((UpdateStatusContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (UpdateStatusContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new UpdateStatusContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                c.label = 1;
                // Asks for the connected nodes first, only to learn whether any is connected.
                result = awaitTask(Wearable.getNodeClient(context).getConnectedNodes(), c);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                // With no node connected, nothing is read and nothing is sent.
                if (((List<?>) result).isEmpty()) {
                    return Unit.INSTANCE;
                }
                c.label = 2;
                // A null target sends to every connected node.
                if (sendStatus(null, c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Sends every action's status to every connected node, one after another. */
    public final Object updateAllActions(Continuation completion) {
        IteratorContinuation c;
        if (completion instanceof IteratorContinuation
                && (((IteratorContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (IteratorContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new IteratorContinuation(this, completion);
        }
        Object result = c.result;
        Iterator iterator;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The Actions constants in declaration order, WIFI first and TIMEDACTION last,
                // fifteen in all.
                iterator = Actions.getEntries().iterator();
                break;
            case 1:
                iterator = c.iterator;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Actions action = (Actions) iterator.next();
            // Saved so that a resumed call continues with the next action rather than starting
            // over.
            c.iterator = iterator;
            c.label = 1;
            // Each action waits for its own node lookup before the next one starts: fifteen
            // actions and two nodes make fifteen lookups and thirty messages.
            if (sendRequest(null, readStatus(action), ACTION_PATH, true, c) == SUSPENDED) {
                return SUSPENDED;
            }
        }
        // Reached once the last action's send has finished.
        return Unit.INSTANCE;
    }

    /** Sends every action's status, then the levels of volume and brightness, to every connected node. */
    public final Object updateActions(Continuation completion) {
        UpdateActionsContinuation c;
        if (completion instanceof UpdateActionsContinuation
                && (((UpdateActionsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (UpdateActionsContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new UpdateActionsContinuation(this, completion);
        }
        Object result = c.result;
        ActionsHandler handler;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Saved so the code after the wait can reach this handler through the
                // continuation.
                c.handler = this;
                c.label = 1;
                if (updateAllActions(c) == SUSPENDED) {
                    return SUSPENDED;
                }
                handler = this;
                break;
            case 1:
                handler = c.handler;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // These two launch their sends in scope and return at once, so updateActions finishes
        // before the levels are delivered.
        handler.sendValueStatus(null, Actions.VOLUME);
        handler.sendValueStatus(null, Actions.BRIGHTNESS);
        return Unit.INSTANCE;
    }

    /** Sends nodeId the launchable apps: label, package and activity of each. */
    public final Object sendAppsList(String nodeId, Continuation completion) {
        SendAppsListContinuation c;
        if (completion instanceof SendAppsListContinuation
                && (((SendAppsListContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendAppsListContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendAppsListContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                PackageManager pm = context.getPackageManager();
                // Matches every activity that shows in the launcher.
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                ArrayList list = new ArrayList();
                // One entry per launcher activity, so an app with two launcher activities is
                // listed twice.
                for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                    // LinkedHashMap keeps the keys in the order they were put, which is the order
                    // they appear in the JSON.
                    Map<String, String> app = new LinkedHashMap<>();
                    app.put("label", String.valueOf(info.loadLabel(pm)));
                    app.put("packageName", info.activityInfo.packageName);
                    app.put("activityName", info.activityInfo.name);
                    list.add(app);
                }
                c.label = 1;
                if (sendData(nodeId, APPS_PATH, list, c) == SUSPENDED) {
                    return SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * Sends nodeId the media apps: those with an active media session, then those offering a media
     * browser service, each once; the app whose session is playing comes first.
     */
    public final Object sendMediaControllers(String nodeId, Continuation completion) {
        SendMediaControllersContinuation c;
        if (completion instanceof SendMediaControllersContinuation
                && (((SendMediaControllersContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SendMediaControllersContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SendMediaControllersContinuation(this, completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                PackageManager pm = context.getPackageManager();
                // The sessions, then the browser apps, as (app, session or null) pairs
                List<Object[]> candidates = new ArrayList<>();
                MediaSessionManager msm = context.getSystemService(MediaSessionManager.class);
                for (MediaController session : msm.getActiveSessions((ComponentName) null)) {
                    try {
                        candidates.add(new Object[]{pm.getApplicationInfo(session.getPackageName(), 0), session});
                    } catch (PackageManager.NameNotFoundException e) {
                        // A session whose package cannot be found is logged and left out.
                        Logger.logThrowable(e);
                    }
                }
                // Browser-only apps have no session, so their entries carry a null tag.
                for (ResolveInfo info : pm.queryIntentServices(new Intent(MediaBrowserService.SERVICE_INTERFACE), 0)) {
                    candidates.add(new Object[]{info.serviceInfo.applicationInfo, null});
                }
                // The field named action holds the node id until the final send.
                c.action = nodeId;
                c.list = new ArrayList();
                // Holds the packages already added. Sessions come first, so an app with both a
                // session and a browser service keeps its session's entry.
                c.packages = new HashSet();
                // Will hold the entry whose session is playing, if any.
                c.pair = new Ref.ObjectRef();
                // The iterator lives in the continuation, so a resumed call picks up with the next
                // candidate.
                c.iterator = candidates.iterator();
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Candidates are handled in order, one at a time, and each may suspend while its label
        // loads.
        while (c.iterator.hasNext()) {
            Object[] candidate = (Object[]) c.iterator.next();
            c.activeSession = (MediaController) candidate[1];
            c.label = 1;
            // Label 1 brings a resumed call back into this loop.
            if (addMediaApp(context, c.list, c.packages, (ApplicationInfo) candidate[0], c.activeSession, c.pair, c)
                    == SUSPENDED) {
                return SUSPENDED;
            }
        }
        ArrayList list = c.list;
        // Moves the playing app to the front: candidates A paused, B playing and C browser-only
        // become B, A, C.
        if (c.pair.element != null) {
            // remove finds the entry by map equality; packages are unique in the list, so it
            // removes this same entry.
            list.remove(c.pair.element);
            list.add(0, c.pair.element);
        }
        nodeId = c.action;
        // Cleared before the final suspension so the continuation stops holding them; the local
        // list still goes to sendData.
        c.list = null;
        c.packages = null;
        c.pair = null;
        c.iterator = null;
        c.activeSession = null;
        // Label 2: the resume after delivery just returns.
        c.label = 2;
        if (sendData(nodeId, MEDIA_PATH, list, c) == SUSPENDED) {
            return SUSPENDED;
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds appInfo's app to list unless its package is already in mediaKeys; its label is read off
     * the calling thread. When its session is playing, the entry is put in active.
     */
    public static Object addMediaApp(Context context, ArrayList list, java.util.Set mediaKeys, ApplicationInfo appInfo,
                                     MediaController mediaCtrlr, Ref.ObjectRef active, Continuation completion) {
        AddMediaAppContinuation c;
        if (completion instanceof AddMediaAppContinuation
                && (((AddMediaAppContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (AddMediaAppContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new AddMediaAppContinuation(completion);
        }
        Object result = c.result;
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set.add returns false for a package already listed, so a second candidate from
                // the same app adds nothing.
                if (!mediaKeys.add(appInfo.packageName)) {
                    return Unit.INSTANCE;
                }
                PackageManager pm = context.getPackageManager();
                // Everything needed after the label load is kept in the continuation across that
                // suspension.
                c.list = list;
                c.pair = active;
                c.mediaCtrlr = mediaCtrlr;
                c.appInfo = appInfo;
                c.packageName = appInfo.packageName;
                c.label = 1;
                // The label is loaded on the IO dispatcher. The caller is suspended until it is
                // ready, then resumes on its own dispatcher.
                result = BuildersKt.withContext(Dispatchers.getIO(),
                        (s, k) -> String.valueOf(pm.getApplicationLabel(appInfo)), c);
                if (result == SUSPENDED) {
                    return SUSPENDED;
                }
            case 1:
                ResultKt.throwOnFailure(result);
                Map<String, String> app = new LinkedHashMap<>();
                app.put("label", (String) result);
                app.put("packageName", c.packageName);
                // Null when the candidate came from a browser service without a session.
                app.put("tag", c.mediaCtrlr == null ? null : c.mediaCtrlr.getTag());
                c.list.add(app);
                // A playing session overwrites any entry set before, so the last playing app met
                // is the one moved to the front.
                if (c.mediaCtrlr != null && c.mediaCtrlr.getPlaybackState() != null
                        && PlatformSupport.isPlaybackActive(c.mediaCtrlr.getPlaybackState())) {
                    c.pair.element = app;
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    // ---- Carrying out and reading actions ----

    /** Carries the action out; null when only the helper app may. */
    ActionStatus perform(Action action) {
        try {
            // The case numbers follow the switch map, each named by its comment; types with no
            // case fall to the default.
            switch (ActionsSwitchMap.$SwitchMap$com$thewizrd$shared_resources$actions$Actions[action.getActionType().ordinal()]) {
                case 1: // BRIGHTNESS
                    // The level is written as given. Without permission to change system settings
                    // the write throws SecurityException, which is caught below as FAILURE.
                    Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                            ((ValueAction) action).getValue());
                    return ActionStatus.SUCCESS;
                case 2: // WIFI
                case 3: // BLUETOOTH
                case 4: // MOBILEDATA
                case 5: // LOCATION
                case 11: // HOTSPOT
                case 12: // NFC
                    // Null sends handleAction to the helper app. If the helper's version is not
                    // supported, the action fails without asking.
                    return PlatformCompat.isWearSettingsVersionSupported() ? null : ActionStatus.FAILURE;
                case 6: // TORCH
                    // SUCCESS means the torch service was started or stopped, not that the torch
                    // has changed yet.
                    TorchServiceHelper.setTorchEnabled(context, ((ToggleAction) action).isEnabled());
                    return ActionStatus.SUCCESS;
                case 7: // LOCKSCREEN
                    // lockNow throws SecurityException unless this app is an active device admin,
                    // and that ends as FAILURE.
                    context.getSystemService(DevicePolicyManager.class).lockNow();
                    return ActionStatus.SUCCESS;
                case 8: { // VOLUME
                    ValueAction value = (ValueAction) action;
                    // A plain ValueAction for VOLUME sets the music stream.
                    AudioStreamType stream = value instanceof VolumeAction
                            ? ((VolumeAction) value).getStreamType() : AudioStreamType.MUSIC;
                    context.getSystemService(AudioManager.class)
                            .setStreamVolume(streamOf(stream), value.getValue(), AudioManager.FLAG_SHOW_UI);
                    return ActionStatus.SUCCESS;
                }
                case 9: { // DONOTDISTURB
                    NotificationManager nm = context.getSystemService(NotificationManager.class);
                    // Without notification policy access, this reports FAILURE without trying to
                    // change the filter.
                    if (!nm.isNotificationPolicyAccessGranted()) {
                        return ActionStatus.FAILURE;
                    }
                    // The choice is taken as a raw NotificationManager interruption-filter
                    // constant, the same number readStatus reports for this type.
                    nm.setInterruptionFilter(((MultiChoiceAction) action).getChoice());
                    return ActionStatus.SUCCESS;
                }
                case 10: // RINGER
                    // Also raw: the choice is an AudioManager ringer mode, such as 0 silent, 1
                    // vibrate or 2 normal, matching what readStatus sends.
                    context.getSystemService(AudioManager.class).setRingerMode(((MultiChoiceAction) action).getChoice());
                    return ActionStatus.SUCCESS;
                case 15: { // TIMEDACTION: stored, by the type of action it schedules, for the timed-actions screen
                    // Reads, changes and writes back the whole stored map.
                    Map<Actions, TimedAction> timedActions = TimedActionsActivity.readTimedActions(context);
                    TimedAction timedAction = (TimedAction) action;
                    // Keyed by the scheduled action's type, so a second timed WIFI action replaces
                    // the first.
                    timedActions.put(timedAction.getAction().getActionType(), timedAction);
                    // apply writes the preferences in the background. The type token lets the
                    // generic map be serialized with its key and value types.
                    context.getSharedPreferences(TimedActionsActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                            .putString(TimedActionsActivity.KEY_TIMED_ACTIONS,
                                    GsonHelper.toJson(timedActions, new TimedActionsMapToken().getType()))
                            .apply();
                    return ActionStatus.SUCCESS;
                }
                default: // BATTERYSAVER, SLEEPTIMER: nothing here carries them out
                    return ActionStatus.FAILURE;
            }
        } catch (RuntimeException e) {
            // Refused (no permission) or asked in the wrong form
            Logger.logThrowable(e);
            // A failure here returns a status instead of throwing, so handleAction still answers
            // the watch.
            return ActionStatus.FAILURE;
        }
    }

    /** Asks the helper app to carry the action out and waits for its answer. */
    Object awaitHelper(Action action, Continuation completion) {
        // Built as suspendCancellableCoroutine does: intercepted so the resume runs on the
        // caller's dispatcher, in cancellable mode.
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        // Ties the wait to the caller's job, so cancelling that job ends the wait.
        cont.initCancellability();
        // With no handler, the answer is handled on whatever thread delivers it.
        RemoteActionReceiver receiver = new RemoteActionReceiver(null);
        receiver.setResultReceiver(new ActionResultReceiver(cont));
        // On cancellation, the receiver is handed to the cleaner.
        cont.invokeOnCancellation(new ResultReceiverCleaner(receiver));
        // setPackage limits delivery to the helper app. If nothing receives the broadcast, only
        // cancellation ends the wait.
        context.sendBroadcast(new Intent(HELPER_ACTION)
                .setPackage(HELPER_PACKAGE)
                .putExtra(EXTRA_ACTION_DATA, GsonHelper.toJsonOrNull(action, Action.class))
                .putExtra(EXTRA_ACTION_CALLBACK, receiver));
        // Returns SUSPENDED unless the answer has already arrived, in which case its value is
        // returned directly.
        return cont.getResult();
    }

    /** Waits for a data-layer task; its failure is thrown where the wait resumes. */
    static Object awaitTask(Task<?> task, Continuation completion) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(completion), 1);
        cont.initCancellability();
        // Task listeners run on the main thread. The resume then dispatches back to the waiting
        // coroutine, and a failed task resumes it with its exception.
        task.addOnCompleteListener(t -> cont.resumeWith(
                t.isSuccessful() ? t.getResult() : ResultKt.createFailure(t.getException())));
        return cont.getResult();
    }

    /** The action's current state, with status SUCCESS, or FAILURE where it cannot be read here. */
    public Action readStatus(Actions type) {
        Action status;
        // Each case reports SUCCESS unless it sets FAILURE itself.
        ActionStatus result = ActionStatus.SUCCESS;
        switch (ActionsSwitchMap.$SwitchMap$com$thewizrd$shared_resources$actions$Actions[type.ordinal()]) {
            case 1: // BRIGHTNESS
                status = new ValueAction(type,
                        Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
                break;
            case 2: // WIFI
                status = new ToggleAction(type, context.getSystemService(WifiManager.class).isWifiEnabled());
                break;
            case 3: // BLUETOOTH
                BluetoothManager bm = context.getSystemService(BluetoothManager.class);
                // A device with no Bluetooth adapter reports off.
                status = new ToggleAction(type, bm.getAdapter() != null && bm.getAdapter().isEnabled());
                break;
            case 4: // MOBILEDATA
                status = new ToggleAction(type, context.getSystemService(TelephonyManager.class).isDataEnabled());
                break;
            case 5: // LOCATION
                status = new ToggleAction(type,
                        PlatformCompat.isLocationEnabled(context.getSystemService(LocationManager.class)));
                break;
            case 6: // TORCH
                // Taken from TorchRegistrar.torchEnabled rather than asked of the camera.
                status = new ToggleAction(type, TorchRegistrar.torchEnabled);
                break;
            case 8: // VOLUME
                // Always the music stream, as a VolumeAction.
                status = readVolume(AudioStreamType.MUSIC);
                break;
            case 9: // DONOTDISTURB
                status = new MultiChoiceAction(type,
                        context.getSystemService(NotificationManager.class).getCurrentInterruptionFilter());
                break;
            case 10: // RINGER
                status = new MultiChoiceAction(type, context.getSystemService(AudioManager.class).getRingerMode());
                break;
            case 12: // NFC
                // getDefaultAdapter returns null on a device without NFC.
                NfcAdapter nfc = NfcAdapter.getDefaultAdapter(context);
                status = new ToggleAction(type, nfc != null && nfc.isEnabled());
                // With no NFC hardware the status is off with FAILURE, so the watch can tell
                // missing from disabled.
                result = nfc != null ? ActionStatus.SUCCESS : ActionStatus.FAILURE;
                break;
            case 13: // BATTERYSAVER
                status = new ToggleAction(type, context.getSystemService(PowerManager.class).isPowerSaveMode());
                break;
            case 11: // HOTSPOT: no public reading
                status = new ToggleAction(type, false);
                result = ActionStatus.FAILURE;
                break;
            default: // LOCKSCREEN, SLEEPTIMER, TIMEDACTION have no state
                status = new NormalAction(type);
                break;
        }
        status.setActionStatus(result);
        return status;
    }

    /**
     * The stream's current index, with no status set; callers set it.
     */
    private VolumeAction readVolume(AudioStreamType streamType) {
        return new VolumeAction(context.getSystemService(AudioManager.class).getStreamVolume(streamOf(streamType)),
                streamType);
    }

    /**
     * MUSIC, and any stream not named below, map to STREAM_MUSIC.
     */
    private static int streamOf(AudioStreamType streamType) {
        switch (streamType) {
            case RINGTONE:
                return AudioManager.STREAM_RING;
            case VOICE_CALL:
                return AudioManager.STREAM_VOICE_CALL;
            case ALARM:
                return AudioManager.STREAM_ALARM;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }

    /**
     * Turns a payload into message bytes: null stays null, and a byte array passes unchanged. An
     * Action is serialized against the Action type, the same type requestData parses with;
     * anything else uses its runtime class, so a list of maps becomes a JSON array of objects. The
     * text is encoded as UTF-8.
     */
    public static byte[] toBytes(Object payload) {
        if (payload == null || payload instanceof byte[]) {
            return (byte[]) payload;
        }
        String json = payload instanceof Action
                ? GsonHelper.toJson(payload, Action.class) : GsonHelper.toJson(payload, payload.getClass());
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
