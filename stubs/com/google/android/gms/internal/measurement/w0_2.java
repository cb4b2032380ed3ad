// Stands in for the measurement SDK task that registers an event listener with the bound service
// on the SDK's own thread (kind 3).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class w0_2 implements Runnable {
    public final i1_2 client;
    public final f1_2 listener;

    public w0_2(i1_2 client, f1_2 listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        i1_2.Service service = client.f;
        if (service == null) {
            return;
        }
        try {
            service.registerOnMeasurementEventListener(listener);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
