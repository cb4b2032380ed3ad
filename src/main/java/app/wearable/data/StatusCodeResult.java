/*
 * Immutable result pairing a Status with a separate int code; getStatus returns only the Status,
 * so callers read statusCode from its public field.
 */
package app.wearable.data;

import com.google.android.gms.common.api.Status;

import result.StatusResult;

public final class StatusCodeResult implements StatusResult {
    public final Status status;
    public final int statusCode;

    public StatusCodeResult(Status status, int statusCode) {
        this.status = status;
        this.statusCode = statusCode;
    }

    @Override // result.StatusResult
    public final Status getStatus() {
        return this.status;
    }
}
