// Stand-in for Play services wearable's connection restrictions.
package options;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class LayoutOptions {
    public static final Parcelable.Creator<LayoutOptions> CREATOR = new SkippingCreator<>(LayoutOptions::new, LayoutOptions[]::new);
}
