// Stand-in for Play services' connection result: a status code with an optional resolution.
package o4;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.wearable.data.ParcelCreatorDispatch;

public final class ActionResult {
    public static final Parcelable.Creator<ActionResult> CREATOR = new ParcelCreatorDispatch(8);
    public final int version;
    public final int statusCode;
    public final PendingIntent intent;
    public final String message;

    public ActionResult(int version, int statusCode, PendingIntent intent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.intent = intent;
        this.message = message;
    }

    public ActionResult(int statusCode) {
        this(1, statusCode, null, null);
    }
}
