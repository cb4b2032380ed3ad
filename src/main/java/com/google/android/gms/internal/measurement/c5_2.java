package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.thewizrd.shared_resources.actions.Actions;

import com.thewizrd.simplewear.wearable.WearableWorker;

/**
 * The app's "this action's state changed" helper (the shrinker put it in this package): work is
 * started that sends the watch the action's new status.
 */
public final class c5_2 {
    private c5_2() {
    }

    public static void m(Context context, Actions action) {
        new WearableWorker(context.getApplicationContext(), action).startWork();
    }
}
