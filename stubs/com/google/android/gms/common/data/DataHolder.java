// Stand-in for Play services' DataHolder: rows of named columns held in CursorWindows.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcelable;

import app.wearable.data.ParcelCreatorDispatch;

public final class DataHolder {
    public static final Parcelable.Creator<DataHolder> CREATOR = new ParcelCreatorDispatch(14);
    public final int versionCode;
    public final String[] columns;
    public Bundle columnBundle;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    public int[] windowRowOffsets;
    public int rowCount;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /**
     * Unlike Play services, this close keeps no closed flag, so calling it twice closes each
     * window again.
     */
    public void close() {
        for (CursorWindow window : windows) {
            window.close();
        }
    }

    @Override
    public String toString() {
        return "DataHolder[statusCode=" + statusCode + ", rows=" + rowCount + "]";
    }
}
