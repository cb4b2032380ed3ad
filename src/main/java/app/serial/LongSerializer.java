package app.serial;

import decoding.ValueDecoder;

import descriptors.Descriptor;
import descriptors.PrimitiveKinds;

import encoding.ValueEncoder;

import intrinsics.Checks;

import serialization.ValueSerializer;

public final class LongSerializer implements ValueSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    /**
     * Single shared descriptor named "kotlin.Long" of kind LONG, returned by getDescriptor.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Checks.checkParameterNotNull(decoder, "decoder");
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Accepts any Number and truncates it, so the Double 2.9 encodes as 2; a non-Number throws
        // ClassCastException.
        encoder.encodeLong(((Number) value).longValue());
    }
}
