/*
 * Each run() either reads one typed config flag for the owner's app id or forwards a blocking
 * request to the service connector, with the shared AtomicReference as the destination. Modes 0 to
 * 4 read a string, long, int, double or boolean flag, set it and notify on the reference. Mode 5
 * and every other mode pass the reference to a BlockingRequest dispatched on the connector. notify
 * only wakes threads waiting on that reference's own monitor, so the set and the notify both
 * happen while holding that lock.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores a value in the shared reference for the chosen mode; the flag reads wake the waiting thread when done.
 */
public final class BlockingRunnable implements Runnable
{
    public final int mode;
    public final AtomicReference result;
    public final OwnerHolder owner;

    /**
     * Every mode stores result and null-checks owner, so a null owner throws NullPointerException
     * here; mode 4 reaches the same check after the switch.
     */
    public BlockingRunnable(OwnerHolder owner, AtomicReference result, int mode)
    {
        this.mode = mode;
        switch(mode)
        {
        default:
            this.result = result;
            Objects.requireNonNull(owner);
            this.owner = owner;
            return;

        case 1:
            this.result = result;
            Objects.requireNonNull(owner);
            this.owner = owner;
            return;

        case 2:
            this.result = result;
            Objects.requireNonNull(owner);
            this.owner = owner;
            return;

        case 3:
            this.result = result;
            Objects.requireNonNull(owner);
            this.owner = owner;
            return;

        case 4:
            this.result = result;
            break;
        }
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    /**
     * Stores both references as given, without the null check the other constructor does; the
     * boolean is never read.
     */
    public BlockingRunnable(OwnerHolder owner, AtomicReference result, int mode, boolean unused)
    {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    private final void computeAndStore()
    {
        AtomicReference reference = this.result;
        // notify() requires the caller to hold this object's monitor or it throws
        // IllegalMonitorStateException; synchronizing on the reference meets that.
        synchronized (reference)
        {
            try
            {
                AnalyticsService service = owner.service;
                reference.set(service.config.getBoolean(service.getIdentity().getAppId(), ConfigKeys.BOOLEAN_FLAG));
            }
            finally
            {
                // Sits in finally so a waiter is still woken when the flag read throws; the
                // reference then keeps whatever it held before.
                this.result.notify();
            }
        }
    }

    @Override
    public final void run()
    {
        // Modes 0 to 3 repeat the pattern of computeAndStore with a different typed getter and
        // flag key.
        switch (this.mode)
        {
        case 0:
        {
            AtomicReference reference = this.result;
            synchronized (reference)
            {
                try
                {
                    AnalyticsService service = this.owner.service;
                    reference.set(service.config.getString(service.getIdentity().getAppId(), ConfigKeys.STRING_FLAG));
                }
                finally
                {
                    this.result.notify();
                }
            }
            return;
        }
        case 1:
        {
            AtomicReference reference = this.result;
            synchronized (reference)
            {
                try
                {
                    AnalyticsService service = this.owner.service;
                    reference.set(service.config.getLong(service.getIdentity().getAppId(), ConfigKeys.LONG_FLAG));
                }
                finally
                {
                    this.result.notify();
                }
            }
            return;
        }
        case 2:
        {
            AtomicReference reference = this.result;
            synchronized (reference)
            {
                try
                {
                    AnalyticsService service = this.owner.service;
                    reference.set(service.config.getInt(service.getIdentity().getAppId(), ConfigKeys.INT_FLAG));
                }
                finally
                {
                    this.result.notify();
                }
            }
            return;
        }
        case 3:
        {
            AtomicReference reference = this.result;
            synchronized (reference)
            {
                try
                {
                    AnalyticsService service = this.owner.service;
                    reference.set(service.config.getDouble(service.getIdentity().getAppId(), ConfigKeys.DOUBLE_FLAG));
                }
                finally
                {
                    this.result.notify();
                }
            }
            return;
        }
        case 4:
            computeAndStore();
            return;
        case 5:
        {
            OwnerHolder holder = this.owner;
            Settings settings = holder.service.settings;
            AnalyticsService.checkSettings(settings);
            // The settings' bundles are converted to a Bundle and passed with fresh sync settings
            // to a BlockingRequest of kind 6, which gets the shared reference for its result.
            Bundle bundle = settings.bundles.toBundle();
            ServiceConnector serviceConnector = holder.service.getServiceConnector();
            AtomicReference reference = this.result;
            serviceConnector.checkThread();
            serviceConnector.ensureReady();
            SyncSettings syncSettings = serviceConnector.createSyncSettings(false);
            serviceConnector.dispatch(new BlockingRequest(serviceConnector, reference, syncSettings, bundle, 6));
            return;
        }
        default:
        {
            ServiceConnector serviceConnector = this.owner.service.getServiceConnector();
            // Requests the SGTM client destination only; the reference goes to the dispatched
            // request instead of being set here, so this branch does not notify.
            IdList idList = IdList.of(Destination.SGTM_CLIENT);
            AtomicReference reference = this.result;
            serviceConnector.checkThread();
            serviceConnector.ensureReady();
            SyncSettings syncSettings = serviceConnector.createSyncSettings(false);
            serviceConnector.dispatch(new BlockingRequest(serviceConnector, reference, syncSettings, idList));
            return;
        }
        }
    }
}
