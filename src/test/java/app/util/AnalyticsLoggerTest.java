/*
 * Checks that AnalyticsLogger.logEvent rewrites the event name and passes the bundle through
 * unchanged to the measurement client behind FirebaseAnalytics.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoggerTest {
    @Test
    public void logEventSendsSanitizedName() {
        Bundle bundle = new Bundle();
        bundle.putString("screen", "home");
        // The space and the hyphen both become underscores, so "screen-view 2" is sent as
        // "screen_view_2".
        AnalyticsLogger.logEvent("screen-view 2", bundle);
        MeasurementSdkClient client = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).client;
        // Reads the newest recorded event, since the client may already hold earlier ones.
        LogEventTask event = client.events.get(client.events.size() - 1);
        assertEquals("screen_view_2", event.name);
        // The params object is the very bundle that was passed in.
        assertSame(bundle, event.params);
    }
}
