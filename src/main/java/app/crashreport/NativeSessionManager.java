/*
 * Forwards native crash session queries to a delegate held in an AtomicReference that starts
 * empty, and answers with defaults while it is empty. The constructor registers a
 * component-available callback with the listener registry and passes this manager to it. Opening a
 * session is not done directly here: it is logged as deferred and queued on the registry as a
 * callback carrying the session id, the start time and the session info.
 */
package app.crashreport;

import android.util.Log;

import callbacks.NativeComponentAvailableCallback;
import callbacks.OpenSessionCallback;

import java.util.concurrent.atomic.AtomicReference;

import model.SessionInfo;

import registry.CrashlyticsListenerRegistry;

import util.ErrorFactory;

public final class NativeSessionManager {
    /**
     * Returned by loggerFor while no delegate is set; it is one FirebaseLogger shared by every
     * instance.
     */
    public static final FirebaseLogger NOOP_LOGGER = new FirebaseLogger();
    /**
     * Empty until set elsewhere; each query reads it once, so one call sees either no delegate or
     * a single delegate throughout.
     */
    public final AtomicReference delegate;
    public final CrashlyticsListenerRegistry registry;

    public NativeSessionManager(CrashlyticsListenerRegistry crashlyticsListenerRegistry) {
        this.delegate = new AtomicReference<>(null);
        this.registry = crashlyticsListenerRegistry;
        crashlyticsListenerRegistry.register(new NativeComponentAvailableCallback(9, this));
    }

    public final FirebaseLogger loggerFor(String sessionId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager == null ? NOOP_LOGGER : nativeSessionManager.loggerFor(sessionId);
    }

    public final boolean isInitialized() {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.isInitialized();
    }

    public final boolean hasSession(String sessionId) {
        NativeSessionManager nativeSessionManager = (NativeSessionManager) this.delegate.get();
        return nativeSessionManager != null && nativeSessionManager.hasSession(sessionId);
    }

    public final void openNativeSession(String sessionId, long startedAt, SessionInfo sessionInfo) {
        String message = ErrorFactory.concat("Deferring native open session: ", sessionId);
        // This message appears only when verbose logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        this.registry.register(new OpenSessionCallback(sessionId, startedAt, sessionInfo));
    }
}
