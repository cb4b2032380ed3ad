/*
 * Runs one of three analytics lookups on call(), chosen by kind. It can fetch from the event sink
 * by a string key, wrap the app instance for a settings' app id in a BundleHolder, or return the
 * app instance id only when storage consent allows. Each constructor fixes the owner type that
 * call() will cast to.
 */
package app.analytics;

import common.Preconditions;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncCallable implements Callable
{
    public final Object owner;
    public final int kind;
    public final Object arg;

    public AsyncCallable(AppMeasurement measurement, SyncSettings syncSettings)
    {
        kind = 2;
        arg = syncSettings;
        Objects.requireNonNull(measurement);
        owner = measurement;
    }

    /**
     * Kinds 0 and 1 read owner as an AppWrapper; any other kind casts it to AppMeasurement, which
     * only the other constructor supplies.
     */
    public AsyncCallable(AppWrapper wrapper, Object arg, int kind)
    {
        this.kind = kind;
        this.arg = arg;
        owner = wrapper;
    }

    @Override
    public final Object call()
    {
        switch (kind)
        {
        case 0:
        {
            AppWrapper wrapper = (AppWrapper) owner;
            wrapper.measurement.checkReady();
            EventSink eventSink = wrapper.measurement.sink;
            AppMeasurement.ensureInitialized(eventSink);
            return eventSink.fetch((String) arg);
        }
        case 1:
        {
            AppWrapper wrapper = (AppWrapper) owner;
            wrapper.measurement.checkReady();
            SyncSettings syncSettings = (SyncSettings) arg;
            return new BundleHolder(wrapper.measurement.getAppInstance(syncSettings.appId));
        }
        default:
        {
            SyncSettings syncSettings = (SyncSettings) arg;
            String appId = syncSettings.appId;
            Preconditions.checkNotNull(appId);
            AppMeasurement measurement = (AppMeasurement) owner;
            ConsentSettings consentSettings = measurement.getFlags(appId);
            ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
            String appInstanceId;
            // The stored flags for this app id and the flags carried in syncSettings must both
            // grant analytics storage; if only the stored flags grant it, the result is null.
            if (consentSettings.has(consentType) && ConsentSettings.fromFlags(100, syncSettings.flags).has(consentType))
            {
                appInstanceId = measurement.loadAppInfo(syncSettings).getAppInstanceId();
            }
            else
            {
                measurement.getLogger().statusEvents.logMessage("Analytics storage consent denied. Returning null app instance id");
                appInstanceId = null;
            }
            return appInstanceId;
        }
        }
    }
}
