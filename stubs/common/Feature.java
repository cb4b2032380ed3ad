// Stand-in for Play services' Feature: a named API feature with its version.
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.wearable.data.ParcelCreatorDispatch;
import safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

/**
 * Unlike Play services' Feature, it has no equals or hashCode, so instances compare by identity.
 */
public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new ParcelCreatorDispatch(9);
    public final int legacyVersion;
    public final long version;
    public final String name;

    public Feature(int legacyVersion, long version, String name) {
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(legacyVersion);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
