// Stand-in for a Play services wearable parcel.
package com.google.android.gms.wearable;

import android.os.Parcelable;
import safeparcel.SkippingCreator;

/** Read whole; nothing here uses its fields. */
public final class Term {
    public static final Parcelable.Creator<Term> CREATOR = new SkippingCreator<>(Term::new, Term[]::new);
}
