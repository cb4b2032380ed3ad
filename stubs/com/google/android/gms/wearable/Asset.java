// Stand-in for Play services wearable's Asset.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class Asset {
    public final byte[] data;
    public final String digest;
    public final ParcelFileDescriptor descriptor;
    public final Uri uri;

    public Asset(byte[] data, String digest, ParcelFileDescriptor descriptor, Uri uri) {
        this.data = data;
        this.digest = digest;
        this.descriptor = descriptor;
        this.uri = uri;
    }
}
