package app.wearable.data;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class AttachmentParcel {
    /**
     * It holds no fields, so any two instances are interchangeable.
     */
    public static final Parcelable.Creator<AttachmentParcel> CREATOR = new SkippingCreator<>(AttachmentParcel::new, AttachmentParcel[]::new);
}
