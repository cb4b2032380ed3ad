/*
 * Serializes a version number, a typed item list and a NamedBinderHolder as one header-framed
 * parcel object with numbered fields 1 to 3.
 */
package app.wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import writer.ParcelWriter;

public final class VersionedItemList extends safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedItemList> CREATOR = new ParcelCreatorDispatch(4);
    public final NamedBinderHolder extra;
    public final List items;
    public final int version;

    public VersionedItemList(int version, ArrayList items, NamedBinderHolder extra) {
        this.version = version;
        this.items = items;
        this.extra = extra;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position goes to finishObjectHeader, so every field write must come
        // between those two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is written by hand: a header declaring four bytes, then the raw int.
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeTypedList(parcel, 2, this.items);
        ParcelWriter.writeParcelable(parcel, 3, this.extra, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
