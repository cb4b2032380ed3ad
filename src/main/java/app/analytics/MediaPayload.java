/*
 * Holds one media payload: its id, raw bytes, name, extra Bundle, type code, time and origin, all
 * final and set once in the constructor. The byte array and the Bundle are kept as the same
 * references that were passed in, so later changes by the caller show through.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

public final class MediaPayload {
    public static final Parcelable.Creator<MediaPayload> CREATOR = new ParcelCreator(19);
    public final long id;
    public final byte[] data;
    public final String name;
    public final Bundle extras;
    public final int type;
    public final long time;
    public final String origin;

    public MediaPayload(long id, byte[] data, String name, Bundle extras, int type, long time, String origin) {
        this.id = id;
        this.data = data;
        this.name = name;
        this.extras = extras;
        this.type = type;
        this.time = time;
        this.origin = origin;
    }
}
