/*
 * Sends analytics events through a lazily obtained FirebaseAnalytics instance. The event name is
 * cleaned first. The name and the caller's bundle then go to the instance's measurement client as
 * a queued task.
 */
package app.util;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementSdkClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.regex.Pattern;

import initializers.IndexedInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsLogger {
    // Lazily provides the FirebaseAnalytics instance
    public static final Lazy analyticsHelper = LazyKt.lazy(new IndexedInitializer(2));

    public static final void logEvent(String type, Bundle bundle) {
        FirebaseAnalytics value = (FirebaseAnalytics) analyticsHelper.getValue();
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // Each character outside ASCII letters and digits becomes one underscore, e.g.
        // "screen-view.open" becomes "screen_view_open". The pattern is compiled again on every
        // call.
        String eventName = pattern.matcher(type).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(eventName, "replaceAll(...)");
        MeasurementSdkClient client = value.client;
        client.runTask(new LogEventTask(client, null, eventName, bundle, false));
    }
}
