// Stands in for Play services' wearable parcel helper class, read only for its class setup.
package com.google.android.gms.internal.wearable;

public final class Codecs {
    public static int marker;
}
