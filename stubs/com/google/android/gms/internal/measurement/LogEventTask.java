// Stands in for the measurement SDK's log-event task: records the event and tells each listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class LogEventTask implements Runnable {
    public final MeasurementSdkClient client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(MeasurementSdkClient client, String origin, String name, Bundle params, boolean unused) {
        this.client = client;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(this);
        List listeners;
        synchronized (client.eventListeners) {
            listeners = new ArrayList(client.eventListeners);
        }
        long now = System.currentTimeMillis();
        for (Object pair : listeners) {
            ((EventHandlerProxy) ((Pair) pair).second).onEvent(origin, name, params, now);
        }
    }
}
