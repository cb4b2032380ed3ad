/*
 * Encodes a TimeWindow value into an ObjectEncoderContext as two fields, startMs under tag 1 and
 * endMs under tag 2. The descriptors are created once in the static block, and encode casts its
 * arguments and adds both fields in tag order.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.TimeWindow;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeWindowMetricsEncoder implements Encoder {
    public static final TimeWindowMetricsEncoder INSTANCE = new TimeWindowMetricsEncoder();
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    static {
        // The tag number sits in the descriptor's property map under the Protobuf class key, and
        // the map is stored as an unmodifiable copy.
        ProtobufImpl startMsTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> startMsProperties = new HashMap<>();
        startMsProperties.put(Protobuf.class, startMsTag);
        startMsDescriptor = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)));
        ProtobufImpl endMsTag = new ProtobufImpl(2);
        HashMap<Class<?>, Object> endMsProperties = new HashMap<>();
        endMsProperties.put(Protobuf.class, endMsTag);
        endMsDescriptor = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        TimeWindow window = (TimeWindow) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Both values go to the context unchanged, and nothing here checks that startMs is not
        // after endMs.
        context.add(startMsDescriptor, window.startMs);
        context.add(endMsDescriptor, window.endMs);
    }
}
