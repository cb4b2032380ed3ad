package com.thewizrd.simplewear.media;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.session.MediaControllerCompat;

import com.thewizrd.shared_resources.actions.ActionStatus;
import com.thewizrd.shared_resources.actions.AudioStreamType;
import com.thewizrd.shared_resources.actions.VolumeAction;

import java.util.List;

import app.sync.CoroutineTask;
import app.wearable.data.AccountHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import app.util.Logger;
import wear.actions.ActionsHandler;

/** Controls the phone's media session for the watch, and reports its volume and state of play back. */
public class MediaControllerService extends Service {
    /** Paths of the watch's media messages; the volume message carries a 4-byte big-endian int. */
    public static final String PLAY_PATH = "/music/play";
    public static final String VOLUME_PATH = "/music/volume";
    /** Extras of the intent that hands the service a message: its path, data and sending node. */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_NODE = "sourceNodeId";

    public PowerManager mPowerManager;
    public AudioManager mAudioManager;
    public ActionsHandler mWearableManager;
    /** The session controlled: the first active one, or null when there is none (or no access to them). */
    public MediaControllerCompat mMediaController;
    /** Runs the message tasks; cancelled when the service stops, so a stopped service answers nothing. */
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));

    @Override
    public void onCreate() {
        super.onCreate();
        mPowerManager = getSystemService(PowerManager.class);
        mAudioManager = getSystemService(AudioManager.class);
        mWearableManager = new ActionsHandler(this);
        try {
            // Without access to sessions this throws SecurityException; it is logged and the
            // controller stays null.
            List<MediaController> sessions = getSystemService(MediaSessionManager.class).getActiveSessions(null);
            // Only the first active session is taken, once at creation; later sessions are not
            // picked up.
            if (!sessions.isEmpty()) {
                mMediaController = new MediaControllerCompat(sessions.get(0));
            }
        } catch (SecurityException e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without a path, is ignored.
        if (intent != null && intent.hasExtra(EXTRA_PATH)) {
            onMessageReceived(new AccountHolder(0, intent.getStringExtra(EXTRA_PATH),
                    intent.getByteArrayExtra(EXTRA_DATA), intent.getStringExtra(EXTRA_NODE)));
        }
        // Not recreated if killed, so a message lost that way is not handled again.
        return START_NOT_STICKY;
    }

    /** A media message from the watch: set the music volume, or play and report the state of play. */
    public void onMessageReceived(AccountHolder messageEvent) {
        CoroutineTask task;
        if (VOLUME_PATH.equals(messageEvent.getPath())) {
            task = new CoroutineTask(messageEvent, this, 7);
        } else if (PLAY_PATH.equals(messageEvent.getPath())) {
            if (mMediaController != null) {
                // Play is asked for before the task starts; with no session nothing plays, and the
                // task still runs.
                mMediaController.getTransportControls().play();
            }
            task = new CoroutineTask(this, 8);
        } else {
            // Any other path is dropped without an answer.
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
    }

    @Override
    public void onDestroy() {
        // Cancels the running tasks before the base teardown, so none answers after the service is
        // gone.
        JobKt.cancel(scope.getCoroutineContext(), null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    /** Sends nodeId the music volume: the session's own on remote playback, else the music stream's. */
    public void sendVolumeStatus(String nodeId) {
        MediaController.PlaybackInfo info = mMediaController != null ? mMediaController.getPlaybackInfo() : null;
        // With remote playback the session has its own volume, which the music stream does not
        // reflect.
        if (info != null && info.getPlaybackType() == MediaController.PlaybackInfo.PLAYBACK_TYPE_REMOTE) {
            VolumeAction volume = new VolumeAction(info.getCurrentVolume(), AudioStreamType.MUSIC);
            volume.setActionStatus(ActionStatus.SUCCESS);
            // Sent without waiting for delivery.
            mWearableManager.sendMessage(nodeId, ActionsHandler.VALUE_PATH, ActionsHandler.toBytes(volume));
        } else {
            mWearableManager.sendAudioModeStatus(nodeId, AudioStreamType.MUSIC);
        }
    }
}
