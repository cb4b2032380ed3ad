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
        android.view.ViewGroup rows = org.robolectric.Robolectric.buildActivity(app.actions.TimedActionsActivity.class).setup().get().list;
        for (int i = 0; i < rows.getChildCount() - 1; i++) System.out.println("timed action: " + ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.action_title)).getText() + ", " + ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.action_state)).getText() + ", " + ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.action_time)).getText());
        System.out.println("timed actions screen shows " + (rows.getChildCount() - 1) + " timed action rows and the spacer");
    }
}
