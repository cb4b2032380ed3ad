// Stand-in for Play services' DataHolder: rows of named columns held in CursorWindows.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcelable;

import app.wearable.data.ParcelCreatorDispatch;

public final class DataHolder {
    public static final Parcelable.Creator<DataHolder> CREATOR = new ParcelCreatorDispatch(14);
    public final int versionCode;
    /** Column names, column index by name, windows, status code, metadata, first row of each window, row count. */
    public final String[] p;
    public Bundle q;
    public final CursorWindow[] r;
    public final int s;
    public final Bundle t;
    public int[] u;
    public int v;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.p = columns;
        this.r = windows;
        this.s = statusCode;
        this.t = metadata;
    }

    public void close() {
        for (CursorWindow window : r) {
            window.close();
        }
    }

    @Override
    public String toString() {
        return "DataHolder[statusCode=" + s + ", rows=" + v + "]";
    }
}
