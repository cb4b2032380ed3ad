/*
 * Pairs an int value with a ParcelFileDescriptor; nothing here opens or closes the descriptor.
 */
package app.wearable.data;

import android.os.ParcelFileDescriptor;

public final class DescriptorHolder {
    public final int value;
    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(int value, ParcelFileDescriptor descriptor) {
        this.value = value;
        this.descriptor = descriptor;
    }
}
