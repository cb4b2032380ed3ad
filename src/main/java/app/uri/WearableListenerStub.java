/*
 * Receives wearable events from a binder caller and wraps each one in a ListenerTask or
 * ListenerRunnable carrying a kind code. Each task is posted to the service's handler, so
 * callbacks run on the handler's thread instead of the binder thread. Posting goes through
 * postIfAuthorized, which checks the calling uid and refuses once the service is destroyed. For
 * events that carry a DataHolder, the stub closes the holder itself when the task is not posted,
 * because no task will close it.
 */
package app.uri;

import android.os.Binder;
import android.util.Log;

import com.google.android.gms.common.data.DataHolder;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import util.ErrorFactory;
import verify.PackageVerifier;
import app.wearable.data.AccountHolder;
import app.wearable.data.ByteByteStringHolder;
import wear.CapabilityInfo;
import wear.ChannelEvent;
import app.wearable.data.ConfigRecord;
import app.wearable.data.DataHolderWrapper;
import wear.FileWatcher;
import app.wearable.data.MetaDataHolder;
import wear.ServiceAccess;
import wear.WearableListenerBase;

import java.util.ArrayList;

public final class WearableListenerStub extends WearableListenerBase {
    public final WearableDataListenerService service;
    /**
     * Caches the last uid that passed the caller check, with -1 meaning none. It is volatile
     * because binder calls arrive on several threads. Only one uid is kept, so a different caller
     * is checked again and replaces it.
     */
    public volatile int verifiedUid = -1;

    public WearableListenerStub(WearableDataListenerService service) {
        this.service = service;
    }

    @Override
    public final void onMessageReceived(AccountHolder accountHolder) {
        postIfAuthorized(new ListenerTask(this, 4, accountHolder), "onMessageReceived", accountHolder);
    }

    @Override
    public final void onRequestReceived(AccountHolder accountHolder, FileWatcher fileWatcher) {
        // Kind 1 takes the FileWatcher as target so that the task can send its reply back to the
        // caller.
        postIfAuthorized(new ListenerTask(this, accountHolder, fileWatcher, 1), "onRequestReceived", accountHolder);
    }

    @Override
    public final void onDataItemChanged(DataHolder dataHolder) {
        // The holder is closed here if posting throws or is refused. Once posted, kind 3 releases
        // it.
        ListenerTask listenerTask = new ListenerTask(this, 3, dataHolder);
        boolean postIfAuthorized;
        try {
            postIfAuthorized = postIfAuthorized(listenerTask, "onDataItemChanged", dataHolder + ", rows=" + dataHolder.rowCount);
        } catch (Throwable error) {
            dataHolder.close();
            throw error;
        }
        if (!postIfAuthorized) {
            dataHolder.close();
        }
    }

    @Override
    public final void onNodeMigrated(DataHolderWrapper dataHolderWrapper) {
        // The same ownership rule applies: a refused post closes the holder, and a posted task
        // closes it in kind 2.
        boolean postIfAuthorized = postIfAuthorized(new ListenerTask(this, 2, dataHolderWrapper), "onNodeMigrated", ErrorFactory.concat(dataHolderWrapper.dataHolder.rowCount, "DataHolder[rows=", "]"));
        if (!postIfAuthorized) {
            dataHolderWrapper.dataHolder.close();
        }
    }

    @Override
    public final void onConnectedNodes(ArrayList arrayList) {
        postIfAuthorized(new ListenerRunnable(this, arrayList, 0), "onConnectedNodes", arrayList);
    }

    @Override
    public final void onPeerConnected(MetaDataHolder metaDataHolder) {
        postIfAuthorized(new ListenerRunnable(this, metaDataHolder, 4), "onPeerConnected", metaDataHolder);
    }

    @Override
    public final void onConnectedCapabilityChanged(CapabilityInfo capabilityInfo) {
        postIfAuthorized(new ListenerRunnable(this, capabilityInfo, 1), "onConnectedCapabilityChanged", capabilityInfo);
    }

    @Override
    public final void onChannelEvent(ChannelEvent channelEvent) {
        postIfAuthorized(new ListenerTask(this, 0, channelEvent), "onChannelEvent", channelEvent);
    }

    @Override
    public final void onPeerDisconnected(MetaDataHolder metaDataHolder) {
        postIfAuthorized(new ListenerRunnable(this, metaDataHolder, 5), "onPeerDisconnected", metaDataHolder);
    }

    @Override
    public final void onNotificationReceived(ConfigRecord configRecord) {
        postIfAuthorized(new ListenerRunnable(this, configRecord, 2), "onNotificationReceived", configRecord);
    }

    @Override
    public final void onEntityUpdate(ByteByteStringHolder byteByteStringHolder) {
        postIfAuthorized(new ListenerRunnable(this, byteByteStringHolder, 3), "onEntityUpdate", byteByteStringHolder);
    }

    public final boolean postIfAuthorized(Runnable runnable, String event, Object payload) {
        if (Log.isLoggable("WearableLS", Log.DEBUG)) {
            // The message is formatted only when debug logging is on, though callers still build
            // their payload strings before the call.
            Log.d("WearableLS", String.format("%s: %s %s", event, service.serviceName.toString(), payload));
        }
        // Only callers from Google Play services (or the China companion app when enabled) are accepted
        int callingUid = Binder.getCallingUid();
        // The package check runs only when the caller differs from the cached uid.
        if (callingUid != verifiedUid) {
            if (ServiceAccess.getInstance(service).isChinaVariant()
                    && PackageVerifier.isUidForPackage(callingUid, service, "com.google.android.wearable.app.cn")) {
                verifiedUid = callingUid;
            } else {
                if (!PackageVerifier.isGooglePlayServicesUid(service, callingUid)) {
                    Log.e("WearableLS", "Caller is not GooglePlayServices; caller UID: " + callingUid);
                    return false;
                }
                verifiedUid = callingUid;
            }
        }
        // Checking destroyed and posting under the same lock means no task is posted after
        // destroyed is seen as true. Returning false tells callers to free what they passed in.
        synchronized (service.lock) {
            if (service.destroyed) {
                return false;
            }
            service.handler.post(runnable);
            return true;
        }
    }
}
