package com.thewizrd.simplewear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.example.wearsettings.ActionReceiver;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.nio.charset.StandardCharsets;

import app.uri.WearableListenerStub;
import app.wearable.data.AccountHolder;
import wear.actions.ActionsHandler;

/**
 * The start's watch: connects a watch node, delivers its request (path and data) through the
 * listener service's binder as Play services would, and prints what was sent back to the watch.
 */
final class WatchRequest {
    private static final int PLAY_SERVICES_UID = 10050;

    static void deliver(String path, String data) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The settings helper app is installed on this device
        PackageInfo helper = new PackageInfo();
        helper.packageName = ActionsHandler.HELPER_PACKAGE;
        helper.setLongVersionCode(1040000L);
        shadowOf(app.getPackageManager()).installPackage(helper);
        app.registerReceiver(new ActionReceiver(), new IntentFilter(ActionReceiver.ACTION_PERFORM), Context.RECEIVER_EXPORTED);

        Node watch = new Node("watch", "Watch");
        NodeClient.connect(watch);
        WearableDataListenerService service = Robolectric.buildService(WearableDataListenerService.class).create().get();
        WearableListenerStub binder = (WearableListenerStub) service.onBind(new Intent(WearableDataListenerService.BIND_LISTENER));
        ShadowBinder.setCallingUid(PLAY_SERVICES_UID);
        shadowOf(app.getPackageManager()).setPackagesForUid(PLAY_SERVICES_UID, "com.google.android.gms");
        System.out.println("watch asks " + path + " " + data);
        binder.onMessageReceived(new AccountHolder(1, path, data.getBytes(StandardCharsets.UTF_8), watch.getId()));
        shadowOf(service.handler.getLooper()).idle();

        // Answers come until none has come for half a second (the first may take seconds)
        int printed = 0;
        for (int quiet = 0; quiet < (printed == 0 ? 1000 : 50); quiet++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            while (printed < watch.received.size()) {
                MessageEvent answer = watch.received.get(printed++);
                System.out.println("watch got " + answer.getPath() + " "
                        + new String(answer.getData(), StandardCharsets.UTF_8));
                quiet = 0;
            }
        }
        NodeClient.disconnect(watch);
    }
}
