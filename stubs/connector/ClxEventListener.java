// Stands in for the analytics connector's on-event listener: kind 1 hands each event, as a
// breadcrumb bundle, to the listener held by the connector's "clx" handle.
package connector;

import android.os.Bundle;

import crashcore.CrashlyticsAnalyticsListener;

import profile.TypedHolder;

public final class ClxEventListener {
    public final int kind;
    public final TypedHolder owner;

    public ClxEventListener(int kind, TypedHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timestamp);
        event.putBundle("params", params);
        ((CrashlyticsAnalyticsListener) owner.payload).onMessageTriggered(3, event);
    }
}
