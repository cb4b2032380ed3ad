/*
 * Holds one list item and writes it to a Parcel as fields 1 to 7, in constructor order. The texts
 * go to fields 1, 2, 4 and 5, the NamedBinderHolder to field 3, the float to field 6 and the
 * ListFlagHolder to field 7.
 */
package app.wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

/** An item of a VersionedItemList: five texts, its extra part, an optional float and a flagged list. */
public final class MetadataRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MetadataRecord> CREATOR = new ParcelCreatorDispatch(3);
    public final String first;
    public final String second;
    public final NamedBinderHolder extra;
    public final String fourth;
    public final String fifth;
    public final Float value;
    public final ListFlagHolder list;

    public MetadataRecord(String first, String second, NamedBinderHolder extra, String fourth, String fifth, Float value, ListFlagHolder list) {
        this.first = first;
        this.second = second;
        this.extra = extra;
        this.fourth = fourth;
        this.fifth = fifth;
        this.value = value;
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must reach finishObjectHeader after field 7, which
        // closes this object's block.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, first);
        ParcelWriter.writeString(parcel, 2, second);
        // Nested parcelables receive the same write flags that this call received.
        ParcelWriter.writeParcelable(parcel, 3, extra, flags);
        ParcelWriter.writeString(parcel, 4, fourth);
        ParcelWriter.writeString(parcel, 5, fifth);
        // Field 6 is left out when value is null, so a reader finds no field 6 rather than a zero.
        // For example, a null value writes fields 1 to 5 and 7 only.
        if (value != null) {
            ParcelWriter.writeFieldHeader(parcel, 6, 4);
            parcel.writeFloat(value);
        }
        ParcelWriter.writeParcelable(parcel, 7, list, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
