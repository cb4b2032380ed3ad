// Stands in for Firebase core's app: the default instance, its context and its components
// (the crash reporter is registered when the app is initialized).
package appcore;

import android.content.Context;

import crash.CrashReporter;
import crashcore.CrashCore;
import workers.WorkerPool;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    private static AppInstance defaultApp;
    private final Context context;
    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance(Context context) {
        this.context = context.getApplicationContext();
        components.put(CrashReporter.class, new CrashReporter(new CrashCore(new WorkerPool())));
    }

    /**
     * Firebase returns null when resources hold no options; this stub always creates the app.
     */
    public static synchronized AppInstance initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new AppInstance(context);
        }
        return defaultApp;
    }

    public static synchronized AppInstance getDefault() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default app is not initialized in this process");
        }
        return defaultApp;
    }

    /** The app is never deleted here, so it is always available. */
    public void ensureAvailable() {
    }

    public Context getApplicationContext() {
        return context;
    }
}
