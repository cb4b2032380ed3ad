/*
 * Holds a string list with a boolean flag, and writes them to a Parcel as field 1, the flag, then
 * field 2, the list.
 */
package app.wearable.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.AbstractSafeParcelable;
import writer.ParcelWriter;

/** A list of strings with a flag. */
public final class ListFlagHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListFlagHolder> CREATOR = new ParcelCreatorDispatch(5);
    public final ArrayList list;
    public final boolean flag;

    public ListFlagHolder(ArrayList list, boolean flag) {
        this.list = list;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here must be handed to finishObjectHeader after the last
        // field has been written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The flag is written as an int, 1 for true and 0 for false.
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.writeStringList(parcel, 2, list);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
