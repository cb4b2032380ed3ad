// Stand-in for Play services wearable's ConnectionConfiguration.
package com.google.android.gms.wearable;

import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;
import app.uri.DisplayOptions;
import java.util.ArrayList;
import options.LayoutOptions;

public final class ConnectionConfiguration {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new ParcelCreator(29);
    public final String name;
    public final String address;
    public final int type;
    public final int role;
    public final boolean enabled;
    public final boolean connected;
    public final String text8;
    public final boolean flag9;
    public final String text10;
    public final String text11;
    public final int int12;
    public final ArrayList list13;
    public final boolean flag14;
    public final boolean flag15;
    public final LayoutOptions layoutOptions;
    public final boolean flag17;
    public final DisplayOptions displayOptions;
    public final int int19;

    public ConnectionConfiguration(String name, String address, int type, int role, boolean enabled, boolean connected, String text8, boolean flag9, String text10, String text11, int int12, ArrayList list13, boolean flag14, boolean flag15, LayoutOptions layoutOptions, boolean flag17, DisplayOptions displayOptions, int int19) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.role = role;
        this.enabled = enabled;
        this.connected = connected;
        this.text8 = text8;
        this.flag9 = flag9;
        this.text10 = text10;
        this.text11 = text11;
        this.int12 = int12;
        this.list13 = list13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.layoutOptions = layoutOptions;
        this.flag17 = flag17;
        this.displayOptions = displayOptions;
        this.int19 = int19;
    }
}
