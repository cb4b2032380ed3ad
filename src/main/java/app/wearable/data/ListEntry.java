package app.wearable.data;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class ListEntry {
    /**
     * It holds no fields, so any two instances are interchangeable.
     */
    public static final Parcelable.Creator<ListEntry> CREATOR = new SkippingCreator<>(ListEntry::new, ListEntry[]::new);
}
