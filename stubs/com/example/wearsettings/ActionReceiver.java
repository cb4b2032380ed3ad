// Stand-in for the settings helper app (package com.example.wearsettings), another program that
// carries out what this app may not. It takes the action (JSON) and the result receiver from the
// broadcast, switches wifi or bluetooth through Android's own services, and answers through the
// receiver: -1 when done, otherwise an error message.
package com.example.wearsettings;

import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.Actions;
import com.thewizrd.shared_resources.actions.ToggleAction;

import app.util.GsonHelper;

public class ActionReceiver extends BroadcastReceiver {
    public static final String ACTION_PERFORM = "com.example.wearsettings.action.PERFORM_ACTION";
    static final String EXTRA_ACTION_DATA = "SimpleWear.wearsettings.extra.ACTION_DATA";
    static final String EXTRA_ACTION_CALLBACK = "com.example.wearsettings.extra.ACTION_CALLBACK";
    static final String EXTRA_ACTION_ERROR = "SimpleWear.wearsettings.extra.ACTION_ERROR";

    @Override
    public void onReceive(Context context, Intent intent) {
        ResultReceiver callback = intent.getParcelableExtra(EXTRA_ACTION_CALLBACK, ResultReceiver.class);
        Action action = GsonHelper.fromJson(Action.class, intent.getStringExtra(EXTRA_ACTION_DATA));
        boolean done = false;
        if (action instanceof ToggleAction) {
            boolean enabled = ((ToggleAction) action).isEnabled();
            if (action.getActionType() == Actions.WIFI) {
                done = context.getSystemService(WifiManager.class).setWifiEnabled(enabled);
            } else if (action.getActionType() == Actions.BLUETOOTH) {
                BluetoothManager bm = context.getSystemService(BluetoothManager.class);
                done = bm.getAdapter() != null && (enabled ? bm.getAdapter().enable() : bm.getAdapter().disable());
            }
        }
        if (done) {
            callback.send(-1, null);
        } else {
            Bundle error = new Bundle();
            error.putString(EXTRA_ACTION_ERROR, "Not supported: " + (action == null ? null : action.getActionType()));
            callback.send(0, error);
        }
    }
}
