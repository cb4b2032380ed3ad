/*
 * Holds one logged event as four final fields set once in the constructor. It writes itself to a
 * Parcel by handing the whole entry and the write flags to the shared ParcelCreator helper.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import safeparcel.AbstractSafeParcelable;

/** A logged event: its name, parameters, origin and time. */
public final class EventEntry extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventEntry> CREATOR = new ParcelCreator(17);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long time;

    public EventEntry(String name, EventParams params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    /**
     * The parcel layout lives in ParcelCreator.writeEventEntry, not here, so any change to the
     * order or number of fields belongs in that helper.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeEventEntry(this, parcel, flags);
    }
}
