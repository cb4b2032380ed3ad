// Stands in for the measurement SDK's binder wrapper of an on-event listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import g7.b_2;

public final class EventHandlerProxy {
    public final b_2 listener;

    public EventHandlerProxy(b_2 listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
