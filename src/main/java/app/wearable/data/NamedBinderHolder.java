/*
 * Holds a name and two ints, and writes them to a Parcel as field 1, the name, then fields 2 and
 * 3, the ints, in that order.
 */
package app.wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

/** A name with two ints, the extra part of a VersionedItemList and of each MetadataRecord. */
public final class NamedBinderHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedBinderHolder> CREATOR = new TypedParcelCreator(16);
    public final String name;
    public final int first;
    public final int second;

    public NamedBinderHolder(String name, int first, int second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This call is paired with finishObjectHeader below, and the fields written between the
        // two make up this object.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, name);
        // Each int field gets its own header, followed by the raw int.
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(first);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(second);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
