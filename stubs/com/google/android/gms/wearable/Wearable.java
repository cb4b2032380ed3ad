// Stand-in for Play services' Wearable entry point: hands out the data layer's clients.
package com.google.android.gms.wearable;

import android.content.Context;

public final class Wearable {
    private Wearable() {
    }

    /**
     * This stub ignores the context, unlike Play services, which binds its client through it.
     */
    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }
}
