package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.thewizrd.shared_resources.actions.Actions;

import wear.actions.ActionsHandler;

/**
 * The app's "this action's state changed" helper (the shrinker put it in this package): the
 * action's new status is sent to the watch.
 */
public final class c5_2 {
    private c5_2() {
    }

    public static void m(Context context, Actions action) {
        new ActionsHandler(context).sendActionStatus(null, action);
    }
}
