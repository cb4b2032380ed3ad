package playback;

import android.media.session.PlaybackState;
import android.support.v4.media.session.MediaControllerCompat;

import com.thewizrd.simplewear.media.MediaControllerService;

import app.platform.PlatformSupport;

/** The state of play of the media session the watch controls. */
public final class MusicPlayer {
    public enum PlayerState {
        PLAYING,
        PAUSED,
        STOPPED
    }

    private MusicPlayer() {
    }

    /** The service's session state, as reported on /music/play: stopped when there is no session. */
    public static PlayerState play(MediaControllerService service) {
        MediaControllerCompat controller = service.mMediaController;
        PlaybackState state = controller != null ? controller.getPlaybackState() : null;
        if (state == null) {
            return PlayerState.STOPPED;
        }
        // What counts as active is up to PlatformSupport. Of the rest, only STATE_PAUSED gives
        // PAUSED and anything else gives STOPPED.
        if (PlatformSupport.isPlaybackActive(state)) {
            return PlayerState.PLAYING;
        }
        return state.getState() == PlaybackState.STATE_PAUSED ? PlayerState.PAUSED : PlayerState.STOPPED;
    }
}
