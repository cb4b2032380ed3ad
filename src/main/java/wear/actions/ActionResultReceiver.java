/*
 * Turns a remote action result into an ActionStatus and resumes the waiting coroutine with it. A
 * result code of -1 resumes with SUCCESS at once; for any other code the bundle is read, and the
 * status stays REMOTE_FAILURE unless an action JSON in the bundle carries a status of its own.
 */
package wear.actions;

import android.os.Bundle;
import android.util.Log;

import app.util.GsonHelper;
import app.util.Logger;

import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.ActionStatus;
import com.thewizrd.shared_resources.actions.RemoteActionReceiver;

import kotlinx.coroutines.CancellableContinuation;

public final class ActionResultReceiver implements RemoteActionReceiver.IResultReceiver {
    /**
     * Resumed with exactly one ActionStatus per result, and only while it is still active.
     */
    public final CancellableContinuation callback;

    public ActionResultReceiver(CancellableContinuation callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        CancellableContinuation continuation = this.callback;
        // -1 is the only success code; every other value takes the failure path below.
        if (resultCode == -1) {
            if (continuation.isActive()) {
                continuation.resumeWith(ActionStatus.SUCCESS);
                return;
            }
            return;
        }
        ActionStatus actionStatus = ActionStatus.REMOTE_FAILURE;
        // An error string takes precedence over action data: it is logged and the status stays
        // REMOTE_FAILURE.
        if (resultData.containsKey("SimpleWear.wearsettings.extra.ACTION_ERROR")) {
            String string = resultData.getString("SimpleWear.wearsettings.extra.ACTION_ERROR");
            Logger.logWithPriority(Log.ERROR, "Error executing remote action; Error: %s", string);
        } else if (resultData.containsKey("SimpleWear.wearsettings.extra.ACTION_DATA")) {
            String actionObjStr = resultData.getString("SimpleWear.wearsettings.extra.ACTION_DATA");
            // If parsing yields null, or the parsed action has no status, REMOTE_FAILURE is kept.
            Action action = GsonHelper.fromJson(Action.class, actionObjStr);
            if (action != null) {
                ActionStatus reportedStatus = action.getActionStatus();
                if (reportedStatus != null) {
                    actionStatus = reportedStatus;
                }
            }
        }
        // Checked again, so a result that arrives after cancellation or completion is dropped
        // instead of resuming the continuation.
        if (continuation.isActive()) {
            continuation.resumeWith(actionStatus);
        }
    }
}
