// Stands in for the measurement SDK client: runs its tasks on the calling thread, keeps the
// logged events and the event listeners with their wrappers.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class i1_2 {
    /** Event listeners as android.util.Pair(listener, f1_2 wrapper). */
    public final List c = new ArrayList();
    /** The bound measurement service, null while none is bound. */
    public volatile Service f;
    /** Logged events, oldest first. */
    public final List<c1_2> events = new ArrayList<>();

    public interface Service {
        void registerOnMeasurementEventListener(f1_2 listener) throws RemoteException;
    }

    public final void c(Runnable task) {
        task.run();
    }
}
