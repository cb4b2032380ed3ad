/*
 * A parcelable value type that holds a list of data item filters. Equality, hashing and the string
 * form are all derived from that one list, and writeToParcel serializes it as field 1 inside a
 * safe-parcel object header.
 */
package app.uri;

import android.os.Parcel;
import android.os.Parcelable;

import app.metrics.ToStringHelper;
import writer.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisplayOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DisplayOptions> CREATOR = new ParcelCreator(0);
    /**
     * The list is stored as passed to the constructor, so changes made later through the caller's
     * list show up in equality, hashing and the parcel output.
     */
    public final List dataItemFilters;

    public DisplayOptions(ArrayList arrayList) {
        this.dataItemFilters = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof DisplayOptions)) {
            return false;
        }
        // Objects.equals makes two instances whose lists are both null compare equal, rather than
        // throwing.
        return Objects.equals(this.dataItemFilters, ((DisplayOptions) obj).dataItemFilters);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        List list = this.dataItemFilters;
        return Objects.hash(list);
    }

    @Override // java.lang.Object
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add(this.dataItemFilters, "dataItemFilters");
        return toStringHelper.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is needed by finishObjectHeader to close the object, so every
        // field must be written between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 1, this.dataItemFilters);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
