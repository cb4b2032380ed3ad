package app.wearable.data;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class SettingsHolder {
    /**
     * It holds no fields, so any two instances are interchangeable.
     */
    public static final Parcelable.Creator<SettingsHolder> CREATOR = new SkippingCreator<>(SettingsHolder::new, SettingsHolder[]::new);
}
