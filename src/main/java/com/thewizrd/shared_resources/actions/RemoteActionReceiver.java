package com.thewizrd.shared_resources.actions;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives the result of an action carried out by another app and hands it to the receiver that
 * is set, if any.
 */
public class RemoteActionReceiver extends ResultReceiver {
    public interface IResultReceiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    /**
     * May be null; a result that arrives with none set is dropped.
     */
    private IResultReceiver resultReceiver;

    public RemoteActionReceiver(Handler handler) {
        super(handler);
    }

    public void setResultReceiver(IResultReceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Read once into a local, so a receiver cleared meanwhile is not called after the null
        // check.
        IResultReceiver receiver = resultReceiver;
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }
}
