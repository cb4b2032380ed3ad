/*
 * Holds one named property value with its timestamp and origin, and writes itself to a Parcel
 * through ParcelCreator.writePlaybackState. The value sits in four boxed fields, so any kind that
 * was not given is null rather than zero.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import safeparcel.AbstractSafeParcelable;

/** A named property value (long, float, string or double) with its time and origin. */
public final class PlaybackState extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaybackState> CREATOR = new ParcelCreator(22);
    /**
     * Stored as given; nothing in this class reads it.
     */
    public final int version;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;

    public PlaybackState(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.origin = origin;
        this.doubleValue = doubleValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Unlike EventEntry, this call does not pass the write flags on to the helper.
        ParcelCreator.writePlaybackState(this, parcel);
    }
}
