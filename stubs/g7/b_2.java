// Stands in for the analytics connector's on-event listener: kind 1 hands each event, as a
// breadcrumb bundle, to the listener held by the connector's "clx" handle.
package g7;

import android.os.Bundle;

import j8.d_2;

import profile.TypedHolder;

public final class b_2 {
    public final int kind;
    public final TypedHolder owner;

    public b_2(int kind, TypedHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timestamp);
        event.putBundle("params", params);
        ((d_2) owner.payload).onMessageTriggered(3, event);
    }
}
