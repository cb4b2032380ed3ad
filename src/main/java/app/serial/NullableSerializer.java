/*
 * Lets a serializer that handles only non-null values also carry nulls. The wrapper builds its
 * descriptor once, in the constructor, from the wrapped serializer's descriptor. Two wrappers are
 * equal and hash alike whenever their wrapped serializers are equal, so they can stand in for each
 * other as map keys or in sets.
 */
package app.serial;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

/**
 * Wraps a serializer so a null value is written as an explicit null, a non-null value after a
 * not-null mark, and both are read back through that mark.
 */
public final class NullableSerializer implements KSerializer {
    public final NullableDescriptor descriptor;
    public final KSerializer serializer;

    public NullableSerializer(KSerializer serializer) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.serializer = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Reading mirrors writing: the mark is checked first, and the wrapped serializer is called
        // only when the mark says a value follows.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.serializer);
        }
        return null;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        if (value != null) {
            encoder.encodeNotNullMark();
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
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        // Only the wrapped serializer is compared; the descriptor is derived from it, so it need
        // not be.
        return Intrinsics.areEqual(this.serializer, ((NullableSerializer) obj).serializer);
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
