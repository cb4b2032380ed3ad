// Stand-in for Play services' Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import common.ConnectionResult;

/**
 * Unlike Play services' Status, this stub is not Parcelable.
 */
public final class Status {
    public final int statusCode;
    public final String message;
    public final PendingIntent intent;
    public final ConnectionResult result;

    public Status(int statusCode, String message, PendingIntent intent, ConnectionResult result) {
        this.statusCode = statusCode;
        this.message = message;
        this.intent = intent;
        this.result = result;
    }
}
