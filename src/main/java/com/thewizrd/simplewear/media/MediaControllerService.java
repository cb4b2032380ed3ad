package com.thewizrd.simplewear.media;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.session.MediaControllerCompat;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.ActionStatus;
import com.thewizrd.shared_resources.actions.AudioStreamType;
import com.thewizrd.shared_resources.actions.VolumeAction;

import java.util.List;

import app.util.GsonHelper;
import app.util.Logger;
import util.ByteUtils;
import wear.actions.ActionsHandler;

/** Controls the phone's media session for the watch, and reports its volume and state of play back. */
public class MediaControllerService extends Service {
    public PowerManager mPowerManager;
    public AudioManager mAudioManager;
    public ActionsHandler mWearableManager;
    /** The session controlled: the first active one, or null when there is none (or no access to them). */
    public MediaControllerCompat mMediaController;

    @Override
    public void onCreate() {
        super.onCreate();
        mPowerManager = getSystemService(PowerManager.class);
        mAudioManager = getSystemService(AudioManager.class);
        mWearableManager = new ActionsHandler(this);
        try {
            List<MediaController> sessions = getSystemService(MediaSessionManager.class).getActiveSessions(null);
            if (!sessions.isEmpty()) {
                mMediaController = new MediaControllerCompat(sessions.get(0));
            }
        } catch (SecurityException e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Sends nodeId the music volume: the session's own on remote playback, else the music stream's. */
    public void sendVolumeStatus(String nodeId) {
        MediaController.PlaybackInfo info = mMediaController != null ? mMediaController.getPlaybackInfo() : null;
        if (info != null && info.getPlaybackType() == MediaController.PlaybackInfo.PLAYBACK_TYPE_REMOTE) {
            VolumeAction volume = new VolumeAction(info.getCurrentVolume(), AudioStreamType.MUSIC);
            volume.setActionStatus(ActionStatus.SUCCESS);
            mWearableManager.sendMessage(nodeId, ActionsHandler.VALUE_PATH,
                    ByteUtils.stringToBytes(GsonHelper.toJson2(volume, Action.class)));
        } else {
            mWearableManager.sendAudioModeStatus(nodeId, AudioStreamType.MUSIC);
        }
    }
}
