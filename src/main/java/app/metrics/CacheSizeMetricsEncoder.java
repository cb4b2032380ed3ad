/*
 * Encodes a StorageMetrics value by writing its currentCacheSizeBytes and maxCacheSizeBytes fields
 * into an ObjectEncoderContext. The static block builds one FieldDescriptor per field with its
 * protobuf tag, and encode passes each descriptor to the context with its field value. All callers
 * share INSTANCE, which keeps no per-call state.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.StorageMetrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeMetricsEncoder implements Encoder {
    public static final CacheSizeMetricsEncoder INSTANCE = new CacheSizeMetricsEncoder();
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        ProtobufImpl currentCacheSizeBytesTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> currentCacheSizeBytesProperties = new HashMap<>();
        currentCacheSizeBytesProperties.put(Protobuf.class, currentCacheSizeBytesTag);
        // The property map holds tag 1 under the Protobuf class key and is copied into an
        // unmodifiable map, so later changes to the local map cannot reach the descriptor.
        currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentCacheSizeBytesProperties)));
        ProtobufImpl maxCacheSizeBytesTag = new ProtobufImpl(2);
        HashMap<Class<?>, Object> maxCacheSizeBytesProperties = new HashMap<>();
        maxCacheSizeBytesProperties.put(Protobuf.class, maxCacheSizeBytesTag);
        maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxCacheSizeBytesProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        // Any other value or context type makes these casts throw ClassCastException.
        StorageMetrics metrics = (StorageMetrics) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        context.add(currentCacheSizeBytesDescriptor, metrics.currentCacheSizeBytes);
        context.add(maxCacheSizeBytesDescriptor, metrics.maxCacheSizeBytes);
    }
}
