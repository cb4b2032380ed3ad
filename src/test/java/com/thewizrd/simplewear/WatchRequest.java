package com.thewizrd.simplewear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.example.wearsettings.ActionReceiver;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.thewizrd.simplewear.media.MediaControllerService;
import com.thewizrd.simplewear.services.TorchService;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBinder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.uri.WearableListenerStub;
import app.wearable.data.AccountHolder;
import wear.actions.ActionsHandler;

/**
 * The start's watch: connects a watch node, delivers its request (path and data) through the
 * listener service's binder as Play services would, and prints what was sent back to the watch.
 * While it waits, it does Android's part for the services that the app starts and stops.
 */
final class WatchRequest {
    /**
     * The binder call claims this uid, and it is tied to the Play services package below, as a
     * real delivery would come from it.
     */
    private static final int PLAY_SERVICES_UID = 10050;
    private static final List<Class<? extends Service>> SERVICES = List.of(MediaControllerService.class, TorchService.class);
    /**
     * Controllers are kept by class name, so a repeat start reuses the created service and a stop
     * can find it.
     */
    private static final Map<String, ServiceController<?>> running = new HashMap<>();
    /**
     * Start ids keep rising across all services and calls, as Android hands them out.
     */
    private static int startId;

    /** Runs each started media or torch service's onStartCommand, and destroys a stopped torch service. */
    private static void runServices(ShadowApplication android) {
        Intent started;
        while ((started = android.getNextStartedService()) != null) {
            Intent intent = started;
            for (Class<? extends Service> type : SERVICES) {
                // Intents for other components are drained here but never run.
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    // A service is created once per class, and each later start only runs
                    // onStartCommand again with the new intent.
                    running.computeIfAbsent(type.getName(), name -> Robolectric.buildService(type, intent).create())
                            .withIntent(intent).startCommand(0, ++startId);
                }
            }
        }
        Intent stopped;
        while ((stopped = android.getNextStoppedService()) != null) {
            // A stop for a service that was never started here finds nothing and is dropped.
            ServiceController<?> controller = running.remove(stopped.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
        }
    }

    static void deliver(String path, String data) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The settings helper app is installed on this device
        PackageInfo helper = new PackageInfo();
        helper.packageName = ActionsHandler.HELPER_PACKAGE;
        helper.setLongVersionCode(1040000L);
        shadowOf(app.getPackageManager()).installPackage(helper);
        // Registered here so that ACTION_PERFORM broadcasts sent during this run reach a receiver.
        app.registerReceiver(new ActionReceiver(), new IntentFilter(ActionReceiver.ACTION_PERFORM), Context.RECEIVER_EXPORTED);

        Node watch = new Node("watch", "Watch");
        NodeClient.connect(watch);
        WearableDataListenerService service = Robolectric.buildService(WearableDataListenerService.class).create().get();
        WearableListenerStub binder = (WearableListenerStub) service.onBind(new Intent(WearableDataListenerService.BIND_LISTENER));
        ShadowBinder.setCallingUid(PLAY_SERVICES_UID);
        shadowOf(app.getPackageManager()).setPackagesForUid(PLAY_SERVICES_UID, "com.google.android.gms");
        System.out.println("watch asks " + path + " " + data);
        // The media volume goes as a 4-byte big-endian int
        byte[] bytes = path.equals(MediaControllerService.VOLUME_PATH)
                ? ByteBuffer.allocate(4).putInt(Integer.parseInt(data)).array() : data.getBytes(StandardCharsets.UTF_8);
        binder.onMessageReceived(new AccountHolder(1, path, bytes, watch.getId()));
        // The service handler's queued work runs before the wait loop begins.
        shadowOf(service.handler.getLooper()).idle();

        // Answers come until none has come for half a second (the first may take seconds)
        int printed = 0;
        // Each round takes about 10 ms, so the first answer gets about 1000 rounds (10 s) and
        // later answers 50 rounds (0.5 s). Every answer resets the count.
        for (int quiet = 0; quiet < (printed == 0 ? 1000 : 50); quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Services are run on every round because answers may come from the media or torch
            // service.
            runServices(shadowOf(app));
            Thread.sleep(10);
            // Only new answers are printed, and printed is the index of the first unseen one.
            while (printed < watch.received.size()) {
                MessageEvent answer = watch.received.get(printed++);
                System.out.println("watch got " + answer.getPath() + " "
                        + new String(answer.getData(), StandardCharsets.UTF_8));
                quiet = 0;
            }
        }
        // Disconnecting keeps this node from lingering into whatever runs next.
        NodeClient.disconnect(watch);
    }
}
