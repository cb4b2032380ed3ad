// Stands in for the measurement SDK client: runs its tasks on the calling thread, keeps the
// logged events and the event listeners with their wrappers.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementSdkClient {
    /** Event listeners as android.util.Pair(listener, EventHandlerProxy wrapper). */
    public final List eventListeners = new ArrayList();
    /** The bound measurement service, null while none is bound. */
    public volatile Service service;
    /** Logged events, oldest first. */
    public final List<LogEventTask> events = new ArrayList<>();

    public interface Service {
        void registerOnMeasurementEventListener(EventHandlerProxy listener) throws RemoteException;
    }

    public final void runTask(Runnable task) {
        task.run();
    }
}
