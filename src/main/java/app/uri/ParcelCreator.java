/*
 * Reads a UriFilter or a DisplayOptions back from a Parcel, choosing the type by kind, and makes
 * arrays of the same type. Fields are read in a loop up to the end position taken from the object
 * header. Each field is routed by kind and field id.
 */
package app.uri;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import reader.ParcelReader;

/** Creator of this package's parcelables: kind 0 builds DisplayOptions, kind 2 UriFilter. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // This is the end position of this object's data; the loop stops there, and ensureAtEnd
        // checks it afterwards.
        int end = ParcelReader.readObjectHeader(parcel);
        Uri uri = null;
        int filterType = 0;
        ArrayList filters = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. For example, a
            // header whose low 16 bits are 2 sets filterType when kind is 2.
            char field = (char) header;
            if (kind == 2 && field == 1) {
                uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
            } else if (kind == 2 && field == 2) {
                filterType = ParcelReader.readInt(parcel, header);
            } else if (kind == 0 && field == 1) {
                filters = ParcelReader.readTypedList(parcel, header, UriFilter.CREATOR);
            } else {
                // Unknown ids, and ids the current kind does not use, are skipped, so extra fields
                // do not stop the read.
                ParcelReader.skipField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appeared keep their defaults: a null uri, filterType 0, or null
        // filters. Any kind other than 2 yields a DisplayOptions.
        return kind == 2 ? new UriFilter(uri, filterType) : new DisplayOptions(filters);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 2 ? new UriFilter[size] : new DisplayOptions[size];
    }
}
