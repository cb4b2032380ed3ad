// Stands in for the measurement SDK's binder wrapper of an on-event listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import connector.ClxEventListener;

public final class EventHandlerProxy {
    public final ClxEventListener listener;

    public EventHandlerProxy(ClxEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
