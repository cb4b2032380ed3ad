/*
 * Sets up one flag bit per element of a serial descriptor. The first 64 elements use the single
 * long mask, and larger descriptors add one long per further 64 elements. Bits past the last
 * element start out set.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SerialBitMask {
    public static final long[] EMPTY_MASKS = new long[0];

    public final SerialDescriptor descriptor;
    public long mask;
    public final long[] masks;
    public final Function2<SerialDescriptor, Integer, Boolean> typeInfo;

    public SerialBitMask(SerialDescriptor descriptor, Function2<SerialDescriptor, Integer, Boolean> typeInfo) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.descriptor = descriptor;
        this.typeInfo = typeInfo;
        final int elementsCount =  descriptor.getElementsCount();
        // One bit per element; bits past the last element start out set
        if (elementsCount <= 64) {
            // E.g. 3 elements give a mask ending in 11111000, with bits 0 to 2 clear. The shift is
            // skipped for exactly 64 because Java would treat -1L << 64 as -1L << 0.
            mask = elementsCount != 64 ? -1L << elementsCount : 0L;
            masks = EMPTY_MASKS;
        } else {
            mask = 0L;
            // 65 to 128 elements need one extra long; 129 need two.
            masks = new long[(elementsCount - 1) >>> 6];
            final int tail = elementsCount & 0x3f;
            // Java takes long shift counts mod 64, so 65 elements give -1L << 1, leaving only bit
            // 0 clear.
            if (tail != 0) masks[masks.length - 1] = -1L << elementsCount;
        }

    }
}
