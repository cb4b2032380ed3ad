// Stand-in for AndroidX media compat's MediaControllerCompat: the members the app reads, handed on to the
// platform MediaController that its implementation holds.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

public class MediaControllerCompat {
    public final SessionControllerImpl impl;

    public MediaControllerCompat(MediaController controller) {
        impl = new SessionControllerImpl(controller);
    }

    /**
     * Platform types here, unlike AndroidX, which returns compat wrappers.
     */
    public MediaController.PlaybackInfo getPlaybackInfo() {
        return impl.controller.getPlaybackInfo();
    }

    public MediaController.TransportControls getTransportControls() {
        return impl.controller.getTransportControls();
    }

    public PlaybackState getPlaybackState() {
        return impl.controller.getPlaybackState();
    }
}
