// Stands in for the measurement SDK task that registers an event listener with the bound service
// on the SDK's own thread (kind 3).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

public final class RegisterEventListenerTask implements Runnable {
    public final MeasurementSdkClient client;
    public final EventHandlerProxy listener;

    public RegisterEventListenerTask(MeasurementSdkClient client, EventHandlerProxy listener, int kind) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        MeasurementSdkClient.Service service = client.service;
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
