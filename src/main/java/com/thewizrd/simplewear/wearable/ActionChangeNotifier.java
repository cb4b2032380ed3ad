package com.thewizrd.simplewear.wearable;

import android.content.Context;

import com.thewizrd.shared_resources.actions.Actions;

/**
 * The app's "this action's state changed" helper: work is started that sends the watch the
 * action's new status.
 */
public final class ActionChangeNotifier {
    private ActionChangeNotifier() {
    }

    public static void notifyActionChanged(Context context, Actions action) {
        // Uses the application context, since the work can outlive the caller's context.
        new WearableWorker(context.getApplicationContext(), action).startWork();
    }
}
