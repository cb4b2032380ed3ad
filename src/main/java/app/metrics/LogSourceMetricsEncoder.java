/*
 * Encodes a LogSourceMetrics value into an ObjectEncoderContext as two fields, logSource under tag
 * 1 and logEventDropped under tag 2. The static block builds the descriptors once, and encode
 * casts its arguments and passes each field value to the context under its descriptor.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.LogSourceMetrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogSourceMetricsEncoder implements Encoder {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    public static final FieldDescriptor logSourceDescriptor;
    public static final FieldDescriptor logEventDroppedDescriptor;

    static {
        ProtobufImpl logSourceTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> logSourceProperties = new HashMap<>();
        logSourceProperties.put(Protobuf.class, logSourceTag);
        logSourceDescriptor = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)));
        ProtobufImpl logEventDroppedTag = new ProtobufImpl(2);
        HashMap<Class<?>, Object> logEventDroppedProperties = new HashMap<>();
        // The property map is copied into an unmodifiable map, so the descriptor's tag cannot be
        // changed through the local map.
        logEventDroppedProperties.put(Protobuf.class, logEventDroppedTag);
        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        LogSourceMetrics metrics = (LogSourceMetrics) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Both values are passed as they are, with no null check or conversion here.
        context.add(logSourceDescriptor, metrics.logSource);
        context.add(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
