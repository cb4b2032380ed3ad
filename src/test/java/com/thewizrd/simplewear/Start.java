package com.thewizrd.simplewear;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: Robolectric plays Android, creating the application and its services as a device would. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started application " + app.getClass().getName());
        System.out.println("started " + org.robolectric.Robolectric.buildService(com.thewizrd.simplewear.wearable.WearableDataListenerService.class).create().get());
        System.out.println("started " + org.robolectric.Robolectric.buildService(com.thewizrd.simplewear.services.TorchService.class).create().startCommand(0, 1).get() + ", " + org.robolectric.Robolectric.buildService(com.thewizrd.simplewear.media.MediaControllerService.class).create().get());
        WatchRequest.deliver(System.getProperty("watch.path", "/status"), System.getProperty("watch.data", ""));
    }
}
