// Stand-in for Play services' connection result: a status code with an optional resolution.
package common;

import android.app.PendingIntent;
import android.os.Parcelable;

import app.wearable.data.ParcelCreatorDispatch;

/**
 * Reads back through its creator but, unlike Play services', has no writeToParcel.
 */
public final class ConnectionResult {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ParcelCreatorDispatch(8);
    public final int version;
    public final int statusCode;
    public final PendingIntent intent;
    public final String message;

    public ConnectionResult(int version, int statusCode, PendingIntent intent, String message) {
        this.version = version;
        this.statusCode = statusCode;
        this.intent = intent;
        this.message = message;
    }

    public ConnectionResult(int statusCode) {
        this(1, statusCode, null, null);
    }
}
