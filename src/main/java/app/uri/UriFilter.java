/*
 * Describes a URI paired with an int filter type as a parcelable value. Two filters are equal, and
 * hash alike, when both the URI and the type match. toString builds a named-field description
 * through a linked chain of value nodes. writeToParcel writes the URI as field 1 and the type as
 * field 2 inside one object header.
 */
package app.uri;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.wearable.UnconditionalValueHolder;

import java.util.Objects;

import app.metrics.ToStringHelper;

import writer.ParcelWriter;

import safeparcel.AbstractSafeParcelable;

public final class UriFilter extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UriFilter> CREATOR = new ParcelCreator(2);
    public final Uri uri;
    public final int filterType;

    public UriFilter(Uri uri, int filterType) {
        this.uri = uri;
        this.filterType = filterType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UriFilter)) {
            return false;
        }
        UriFilter uriFilter = (UriFilter) obj;
        return Objects.equals(this.uri, uriFilter.uri) && this.filterType == uriFilter.filterType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.uri, Integer.valueOf(this.filterType));
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add(this.uri, "uri");
        String valueOf = String.valueOf(this.filterType);
        // Append a named value node to the end of the helper's chain
        ToStringHelper node = new UnconditionalValueHolder(6, false);
        ((ToStringHelper) toStringHelper.tail).tail = node;
        // The old tail is linked to the new node before tail moves; reversing these two steps
        // would leave the node unreachable from the start of the chain.
        toStringHelper.tail = node;
        node.value = valueOf;
        node.name = "filterType";
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is passed to finishObjectHeader, so every field write must
        // fall between the two calls.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.uri, flags);
        // Field 2 holds a 4-byte int
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        // writeInt writes the 4 bytes that the field header above declared.
        parcel.writeInt(this.filterType);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
