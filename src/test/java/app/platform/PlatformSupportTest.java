/*
 * Builds a table of whether each playback state from 0 to 11 counts as active with the SDK level
 * forced to 30. After the real level is restored, it checks that buffering is active and paused is
 * not.
 */
package app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.session.PlaybackState;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformSupportTest {
    private static boolean active(int state) {
        return PlatformSupport.isPlaybackActive(new PlaybackState.Builder().setState(state, 0, 1f).build());
    }

    @Test
    public void playbackActiveByStateTableThenByIsActive() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 30 for the table below. The finally block restores it, so later
        // code sees the real value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            StringBuilder table = new StringBuilder();
            for (int state = 0; state <= 11; state++) {
                table.append(active(state) ? '1' : '0');
            }
            // idle: none, stopped, paused, error
            assertEquals("000111101111", table.toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(active(PlaybackState.STATE_BUFFERING));
        assertFalse(active(PlaybackState.STATE_PAUSED));
    }
}
