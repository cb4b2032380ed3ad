/*
 * Wraps an analytics event's parameters in a Bundle, offers typed reads of "currency" and "value",
 * iterates the keys, and parcels itself as a single bundle field.
 */
package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.ParcelCreator;

import writer.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

import java.util.Iterator;

/**
 * SafeParcelable key/value parameters attached to an analytics event.
 */
public final class EventParams extends AbstractSafeParcelable implements Iterable
{
    public static final Parcelable.Creator<EventParams> CREATOR = new ParcelCreator(16);
    public final Bundle values;

    public EventParams(final Bundle values)
    {
        this.values = values;
    }

    public final String getCurrency()
    {
        return values.getString("currency");
    }

    public final Bundle getBundleCopy()
    {
        // The copy is what gets parcelled and handed out, so changes to it don't alter the
        // top-level entries of values.
        return new Bundle(values);
    }

    @Override
    public final Iterator iterator()
    {
        return new KeyIterator(this);
    }

    @Override
    public final String toString()
    {
        return values.toString();
    }

    public final Object getObject(final String key)
    {
        return values.get(key);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, getBundleCopy());
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public final Double getValue()
    {
        // Bundle.getDouble returns 0.0 for a missing or non-double key, so this is never null.
        return values.getDouble("value");
    }
}
