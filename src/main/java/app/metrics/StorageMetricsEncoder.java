/*
 * Encodes a GlobalMetrics value by writing its single storageMetrics field into an
 * ObjectEncoderContext under protobuf tag 1. The descriptor is built once in the static block and
 * shared through INSTANCE.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.GlobalMetrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Encoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        ProtobufImpl storageMetricsTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> storageMetricsProperties = new HashMap<>();
        storageMetricsProperties.put(Protobuf.class, storageMetricsTag);
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(storageMetricsProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        // The value must be a GlobalMetrics and the context an ObjectEncoderContext, or these
        // casts throw ClassCastException; only the storageMetrics field is written.
        GlobalMetrics metrics = (GlobalMetrics) value;
        ((ObjectEncoderContext) encoderContext).add(storageMetricsDescriptor, metrics.storageMetrics);
    }
}
