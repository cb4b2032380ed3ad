/*
 * Drives the WearableListenerStub returned by binding RecordingService and checks which events
 * reach the service and how data holders are released. callAs sets the Binder calling uid and maps
 * it to a package, which the stub's caller check reads. The GMS uid with the GMS package is the
 * accepted caller. The stub posts accepted events to the service's handler, so runPosted idles
 * that handler's looper before each assertion. Window records close calls, so a test can see
 * whether each holder's cursor window was released after delivery, after a failed delivery or
 * after a refusal.
 */
package app.uri;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.CursorWindow;
import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBinder;

import app.wearable.data.AccountHolder;
import app.wearable.data.ByteByteStringHolder;
import app.wearable.data.ConfigRecord;
import app.wearable.data.DataHolderWrapper;
import app.wearable.data.MetaDataHolder;
import wear.CapabilityInfo;
import wear.ChannelEvent;
import wear.ChannelListener;
import wear.FileWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WearableListenerStubTest {
    /**
     * The uid the tests pair with the GMS package to act as the accepted caller.
     */
    static final int GMS_UID = 10050;
    static final String GMS = "com.google.android.gms", CN = "com.google.android.wearable.app.cn";

    public static class RecordingService extends WearableDataListenerService {
        final List<Object> calls = new ArrayList<>();
        boolean failData;
        public void onMessageReceived(AccountHolder m) { calls.add(m); }
        /**
         * Records the holder and throws when failData is set, to check that the holder is still
         * closed on a failed delivery.
         */
        public void onDataChanged(AutoCloseHolder d) { calls.add(d.dataHolder); if (failData) throw new IllegalStateException(); }
        public void onChannelOpened(String channel) { calls.add("service " + channel); }
        public void onConnectedNodes(List<MetaDataHolder> n) { calls.add(n); }
        public void onCapabilityChanged(CapabilityInfo c) { calls.add(c); }
        public void onNotificationReceived(ConfigRecord c) { calls.add(c); }
        public void onEntityUpdate(ByteByteStringHolder e) { calls.add(e); }
        public void onPeerConnected(MetaDataHolder p) { calls.add("connected " + p.nodeId); }
        public void onPeerDisconnected(MetaDataHolder p) { calls.add("disconnected " + p.nodeId); }
    }

    static class Window extends CursorWindow {
        boolean closed;
        Window() { super("test"); }
        @Override public void close() { closed = true; super.close(); }
    }

    /**
     * Each test gets a freshly created service, and the stub is what onBind returns for the
     * listener bind action.
     */
    ServiceController<RecordingService> controller = Robolectric.buildService(RecordingService.class).create();
    RecordingService service = controller.get();
    WearableListenerStub stub = (WearableListenerStub) service.onBind(new Intent(WearableDataListenerService.BIND_LISTENER));

    void callAs(int uid, String pkg) {
        ShadowBinder.setCallingUid(uid);
        shadowOf(service.getPackageManager()).setPackagesForUid(uid, pkg);
    }

    static DataHolder holder(Window window) {
        // Wraps one window with no columns and status 0, so closing the holder should close this
        // window.
        return new DataHolder(1, new String[0], new CursorWindow[]{window}, 0, null);
    }

    void runPosted() {
        shadowOf(service.handler.getLooper()).idle();
    }

    @Test
    public void acceptedCallerReachesService() {
        callAs(GMS_UID, GMS);
        AccountHolder message = new AccountHolder(1, "/status", new byte[]{1}, "node");
        stub.onMessageReceived(message);
        service.channelListener = new ChannelListener() {
            public void onChannelOpened(String channel) { service.calls.add("listener " + channel); }
        };
        // A channel event reaches the service first, then the assigned channel listener.
        stub.onChannelEvent(new ChannelEvent("ch", 1, 0, 0));
        ArrayList<MetaDataHolder> nodes = new ArrayList<>();
        stub.onConnectedNodes(nodes);
        CapabilityInfo capability = new CapabilityInfo("cap", nodes);
        stub.onConnectedCapabilityChanged(capability);
        ConfigRecord notification = new ConfigRecord(1, "a", "b", "c", "d", "e", "f", (byte) 0, (byte) 0, (byte) 0, (byte) 0, "g");
        stub.onNotificationReceived(notification);
        ByteByteStringHolder entity = new ByteByteStringHolder((byte) 1, (byte) 2, "x");
        stub.onEntityUpdate(entity);
        MetaDataHolder peer = new MetaDataHolder(1, "n1", "watch", true);
        stub.onPeerConnected(peer);
        stub.onPeerDisconnected(peer);
        runPosted();
        // Calls appear in the order the stub received them, since the posted runnables run in
        // order.
        assertEquals(List.of(message, "service ch", "listener ch", nodes, capability, notification, entity, "connected n1", "disconnected n1"), service.calls);
    }

    @Test
    public void dataHoldersAreClosedAfterDelivery() {
        callAs(GMS_UID, GMS);
        Window w1 = new Window(), w2 = new Window(), w3 = new Window();
        DataHolder changed = holder(w1);
        stub.onDataItemChanged(changed);
        runPosted();
        assertEquals(List.of(changed), service.calls);
        assertTrue(w1.closed);

        // A migrated node's holder is also closed after delivery.
        stub.onNodeMigrated(new DataHolderWrapper("node", holder(w2)));
        runPosted();
        assertTrue(w2.closed);

        service.failData = true;
        stub.onDataItemChanged(holder(w3));
        // The exception from onDataChanged escapes the looper idle, yet the window is still
        // closed.
        assertThrows(IllegalStateException.class, this::runPosted);
        assertTrue(w3.closed);
    }

    @Test
    public void requestGetsOneWayEmptyReply() {
        callAs(GMS_UID, GMS);
        List<Object> reply = new ArrayList<>();
        Binder caller = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel r, int flags) {
                // Checks the interface token, then records the transaction code, flags, reply
                // parcel, an int and a byte array.
                data.enforceInterface("com.google.android.gms.wearable.internal.IRpcResponseCallback");
                Collections.addAll(reply, code, flags, r, data.readInt(), data.createByteArray());
                return true;
            }
        };
        stub.onRequestReceived(new AccountHolder(2, "/request", null, "node"), new FileWatcher(caller));
        runPosted();
        // The reply uses code 1 with FLAG_ONEWAY and no reply parcel, and carries an int 0 and a
        // null byte array. The request itself is not delivered to the service.
        assertEquals(java.util.Arrays.asList(1, Binder.FLAG_ONEWAY, null, 0, null), reply);
        assertTrue(service.calls.isEmpty());
    }

    @Test
    public void callerOutsidePlayServicesIsRefused() {
        // A different uid mapped to the companion package is refused: the holder is closed and
        // nothing is delivered.
        callAs(10060, CN);
        Window window = new Window();
        stub.onDataItemChanged(holder(window));
        stub.onMessageReceived(new AccountHolder(1, "/status", null, "node"));
        runPosted();
        assertTrue(window.closed);
        assertTrue(service.calls.isEmpty());

        PackageInfo companion = new PackageInfo();
        companion.packageName = CN;
        shadowOf(service.getPackageManager()).installPackage(companion);
        // Once the companion package is installed, postIfAuthorized accepts the same caller.
        assertTrue(stub.postIfAuthorized(() -> { }, "test", null));
    }

    @Test
    public void destroyedServicePostsNothing() {
        callAs(GMS_UID, GMS);
        // After destroy the holder is still closed, and postIfAuthorized returns false.
        controller.destroy();
        Window window = new Window();
        stub.onDataItemChanged(holder(window));
        assertTrue(window.closed);
        assertFalse(stub.postIfAuthorized(() -> { }, "test", null));
    }
}
