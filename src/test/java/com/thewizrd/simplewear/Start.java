/*
 * Runs the app under Robolectric. It creates the application, the wearable listener, torch and
 * media services, then hands one watch request to WatchRequest.deliver and prints the replies.
 * Finally it sets up TimedActionsActivity and prints the title, state and time of each
 * timed-action row.
 */
package com.thewizrd.simplewear;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.thewizrd.simplewear.media.MediaControllerService;
import com.thewizrd.simplewear.services.TorchService;
import com.thewizrd.simplewear.wearable.WearableDataListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.actions.TimedActionsActivity;

/** The start: Robolectric plays Android, creating the application and its services as a device would. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Reads the text of the TextView with the given id inside one row.
     */
    private static String text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started application " + app.getClass().getName());
        System.out.println("started " + Robolectric.buildService(WearableDataListenerService.class).create().get());
        // The torch service is also sent one start command, with flags 0 and start id 1.
        System.out.println("started " + Robolectric.buildService(TorchService.class).create().startCommand(0, 1).get()
                + ", " + Robolectric.buildService(MediaControllerService.class).create().get());
        // The path and data come from the system properties watch.path and watch.data, defaulting
        // to "/status" and empty data.
        WatchRequest.deliver(System.getProperty("watch.path", "/status"), System.getProperty("watch.data", ""));

        // setup() takes the activity through creation and resume, so the list is filled before the
        // rows are read.
        ViewGroup rows = Robolectric.buildActivity(TimedActionsActivity.class).setup().get().list;
        // The last child is the spacer, so the loop stops one short; with 3 children, only rows 0
        // and 1 are printed.
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            System.out.println("timed action: " + text(row, R.id.action_title) + ", " + text(row, R.id.action_state)
                    + ", " + text(row, R.id.action_time));
        }
        System.out.println("timed actions screen shows " + (rows.getChildCount() - 1) + " timed action rows and the spacer");
    }
}
