package app.analytics;

import common.Preconditions;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AsyncCallable implements Callable
{
    public final Object owner;
    public final int kind;
    public final Object arg;

    /**
     * Always builds kind 2, the consent-gated app instance id lookup.
     */
    public AsyncCallable(AppMeasurement measurement, SyncSettings syncsettings)
    {
        kind = 2;
        arg = syncsettings;
        Objects.requireNonNull(measurement);
        owner = measurement;
    }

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
            EventSink eventsink = wrapper.measurement.sink;
            AppMeasurement.ensureInitialized(eventsink);
            // Kind 0 fetches by the string argument once the measurement reports ready.
            return eventsink.fetch((String) arg);
        }
        case 1:
        {
            AppWrapper wrapper = (AppWrapper) owner;
            wrapper.measurement.checkReady();
            SyncSettings syncsettings = (SyncSettings) arg;
            return new BundleHolder(wrapper.measurement.getAppInstance(syncsettings.appId));
        }
        default:
        {
            SyncSettings syncsettings = (SyncSettings) arg;
            String appId = syncsettings.appId;
            Preconditions.checkNotNull(appId);
            AppMeasurement measurement = (AppMeasurement) owner;
            ListFlagHolder listflagholder = measurement.getFlags(appId);
            ListHolder listholder = ListHolder.ANALYTICS_STORAGE;
            String s;
            // Both the stored flags for the app and the request's own flags (read with 100) must
            // grant analytics storage. Otherwise null is returned instead of an id.
            if (listflagholder.has(listholder) && ListFlagHolder.fromFlags(100, syncsettings.flags).has(listholder))
            {
                s = measurement.loadAppInfo(syncsettings).getAppInstanceId();
            }
            else
            {
                measurement.getLogger().statusEvents.logMessage("Analytics storage consent denied. Returning null app instance id");
                s = null;
            }
            return s;
        }
        }
    }
}
