/*
 * Base of the wearable listener binder. A subclass implements one callback for each kind of event,
 * from messages and requests with a reply channel to channel events and entity updates. The
 * constructor attaches this object under DESCRIPTOR, so queryLocalInterface with that descriptor
 * returns it within the same process, and asBinder returns it as well.
 */
package wear;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;

import app.wearable.data.AccountHolder;
import app.wearable.data.ByteByteStringHolder;
import app.wearable.data.ConfigRecord;
import app.wearable.data.DataHolderWrapper;
import app.wearable.data.MetaDataHolder;

import java.util.ArrayList;

/** The wearable listener binder: the callbacks Play services makes on a bound listener service. */
public abstract class WearableListenerBase extends Binder implements IInterface {
    /**
     * Must match the interface name the remote side uses when it talks to this binder.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableListener";

    public WearableListenerBase() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onMessageReceived(AccountHolder messageEvent);

    /**
     * reply is the caller's response callback, through which the request is answered.
     */
    public abstract void onRequestReceived(AccountHolder request, FileWatcher reply);

    public abstract void onDataItemChanged(DataHolder dataHolder);

    public abstract void onNodeMigrated(DataHolderWrapper migration);

    public abstract void onConnectedNodes(ArrayList nodes);

    public abstract void onPeerConnected(MetaDataHolder peer);

    public abstract void onConnectedCapabilityChanged(CapabilityInfo capabilityInfo);

    public abstract void onChannelEvent(ChannelEvent channelEvent);

    public abstract void onPeerDisconnected(MetaDataHolder peer);

    public abstract void onNotificationReceived(ConfigRecord notification);

    public abstract void onEntityUpdate(ByteByteStringHolder entityUpdate);
}
