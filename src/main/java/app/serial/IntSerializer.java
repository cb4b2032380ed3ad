package app.serial;

import decoding.ValueDecoder;

import descriptors.Descriptor;
import descriptors.PrimitiveKinds;

import encoding.ValueEncoder;

import intrinsics.Checks;

import serialization.ValueSerializer;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    /**
     * Single shared descriptor named "kotlin.Int" of kind INT, returned by getDescriptor.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Checks.checkParameterNotNull(decoder, "decoder");
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and truncates it, so the Long 4294967301 encodes as 5; a non-Number
        // throws ClassCastException.
        encoder.encodeInt(((Number) value).intValue());
    }
}
