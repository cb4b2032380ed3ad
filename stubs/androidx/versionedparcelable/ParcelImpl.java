// Stand-in for AndroidX's ParcelImpl: a parcelable wrapper around one parcelled item.
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelImpl {
    public final Parcelable item;

    public ParcelImpl(Parcel parcel) {
        this.item = parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }
}
