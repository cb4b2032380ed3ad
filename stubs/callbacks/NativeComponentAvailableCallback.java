// Stands in for a merged callback (kind 9) that hands the native crash component, once
// available, to its session manager.
package callbacks;

import android.util.Log;

import app.crashreport.NativeSessionManager;

import registry.CrashlyticsListenerRegistry;

public final class NativeComponentAvailableCallback implements CrashlyticsListenerRegistry.Handler {
    public final NativeSessionManager manager;

    public NativeComponentAvailableCallback(int kind, NativeSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void handle(Object component) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        manager.delegate.set(component);
    }
}
