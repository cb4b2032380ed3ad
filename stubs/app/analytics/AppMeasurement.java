// Stands in for the measurement core: per-app stored consent, settings bundles and app instance
// ids, its storage component, logger and clock.
package app.analytics;

import android.os.Bundle;

import java.time.Clock;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppMeasurement extends Component {
    public final EventSink sink = new EventSink();
    public final LoggerCore logger = new LoggerCore();
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public final Map<String, Bundle> bundles = new HashMap<>();
    public final Map<String, AppInfo> apps = new HashMap<>();

    public static final class AppInfo {
        private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }

    public void checkReady() {
        check(this);
    }

    public static void ensureInitialized(EventSink sink) {
        check(sink);
    }

    public Bundle getAppInstance(String appId) {
        return bundles.get(appId);
    }

    public ConsentSettings getFlags(String appId) {
        ConsentSettings flags = consents.get(appId);
        return flags != null ? flags : new ConsentSettings(100);
    }

    public AppInfo loadAppInfo(SyncSettings settings) {
        return apps.computeIfAbsent(settings.appId, appId -> new AppInfo());
    }

    public LoggerCore getLogger() {
        return logger;
    }

    public Clock getClock() {
        return Clock.systemUTC();
    }
}
