// Stand-in for AndroidX media compat's controller implementation over a platform media session: it holds the
// platform MediaController that the compat controller's calls go to.
package android.support.v4.media.session;

import android.media.session.MediaController;

public class SessionControllerImpl {
    public final MediaController controller;

    public SessionControllerImpl(MediaController controller) {
        this.controller = controller;
    }
}
