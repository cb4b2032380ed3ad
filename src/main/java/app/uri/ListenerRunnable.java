/*
 * Delivers one listener event to the service held by a WearableListenerStub, packaged as a
 * Runnable so it can be queued and run later. The kind picks which service callback receives the
 * payload, and the payload is cast to the type that callback takes. Stub, payload and kind are
 * fixed when the runnable is built.
 */
package app.uri;

import app.wearable.data.ByteByteStringHolder;
import app.wearable.data.ConfigRecord;
import app.wearable.data.MetaDataHolder;
import wear.CapabilityInfo;

import java.util.List;

/** Hands one node, capability, notification or entity event to the service, chosen by kind. */
final class ListenerRunnable implements Runnable {
    private final WearableListenerStub stub;
    private final Object payload;
    private final int kind;

    ListenerRunnable(WearableListenerStub stub, Object payload, int kind) {
        this.stub = stub;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0 to 4 each map to their own callback, and any other value, including a negative
        // one, goes to onPeerDisconnected. A payload of the wrong type for its kind throws
        // ClassCastException when run.
        switch (kind) {
            case 0:
                // This cast is unchecked, so a list holding the wrong element type fails only
                // later, when its entries are read.
                stub.service.onConnectedNodes((List<MetaDataHolder>) payload);
                return;
            case 1:
                stub.service.onCapabilityChanged((CapabilityInfo) payload);
                return;
            case 2:
                stub.service.onNotificationReceived((ConfigRecord) payload);
                return;
            case 3:
                stub.service.onEntityUpdate((ByteByteStringHolder) payload);
                return;
            case 4:
                stub.service.onPeerConnected((MetaDataHolder) payload);
                return;
            default:
                stub.service.onPeerDisconnected((MetaDataHolder) payload);
        }
    }
}
