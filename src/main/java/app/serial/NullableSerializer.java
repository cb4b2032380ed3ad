package app.serial;

import decoding.ValueDecoder;

import descriptors.Descriptor;

import encoding.ValueEncoder;

import intrinsics.Checks;

import serialization.ValueSerializer;

/**
 * Wraps a serializer so a null value is written as an explicit null and read back through the
 * not-null mark.
 */
public final class NullableSerializer implements ValueSerializer {
    public final NullableDescriptor descriptor;
    public final ValueSerializer serializer;

    public NullableSerializer(ValueSerializer serializer) {
        Checks.checkParameterNotNull(serializer, "serializer");
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Checks.checkParameterNotNull(decoder, "decoder");
        // A false mark means the stored value was null; the wrapped serializer is called only for
        // non-null data.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.serializer);
        }
        return null;
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        if (value != null) {
            encoder.encodeSerializableValue(this.serializer, value);
        } else {
            encoder.encodeNull();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass never compares equal.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        // Equality and hash depend only on the wrapped serializer, so wrappers around equal
        // serializers match as map keys.
        return Checks.areEqual(this.serializer, ((NullableSerializer) obj).serializer);
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
