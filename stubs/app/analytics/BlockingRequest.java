// Stands in for the measurement connection's blocking requests: asks the remote service, stores
// the answer in the reference and wakes the thread waiting on it.
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class BlockingRequest implements Runnable {
    public final ServiceConnector connector;
    public final AtomicReference result;
    public final SyncSettings settings;
    public final Bundle bundle;
    public final IdList destinations;

    public BlockingRequest(ServiceConnector connector, AtomicReference result, SyncSettings settings, Bundle bundle, int kind) {
        this(connector, result, settings, bundle, null);
    }

    public BlockingRequest(ServiceConnector connector, AtomicReference result, SyncSettings settings, IdList destinations) {
        this(connector, result, settings, null, destinations);
    }

    private BlockingRequest(ServiceConnector connector, AtomicReference result, SyncSettings settings, Bundle bundle, IdList destinations) {
        this.connector = connector;
        this.result = result;
        this.settings = settings;
        this.bundle = bundle;
        this.destinations = destinations;
    }

    @Override
    public void run() {
        synchronized (result) {
            try {
                RemoteService remote = connector.remote;
                result.set(destinations == null ? remote.requestData(settings, bundle) : remote.requestUploadData(settings, destinations));
            } catch (RemoteException e) {
                ((AnalyticsService) connector.service).logger.events.logValue(e, "Failed to request data from the service");
            } finally {
                result.notify();
            }
        }
    }
}
