// Stands in for the measurement SDK's log-event task: records the event and tells each listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class c1_2 implements Runnable {
    public final i1_2 client;
    public final String origin;
    public final String name;
    public final Bundle params;

    public c1_2(i1_2 client, String origin, String name, Bundle params, boolean unused) {
        this.client = client;
        this.origin = origin == null ? "app" : origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.events.add(this);
        List listeners;
        synchronized (client.c) {
            listeners = new ArrayList(client.c);
        }
        long now = System.currentTimeMillis();
        for (Object pair : listeners) {
            ((f1_2) ((Pair) pair).second).onEvent(origin, name, params, now);
        }
    }
}
