/*
 * Encodes a LogEventDropped value into an ObjectEncoderContext as two fields, eventsDroppedCount
 * and reason. The descriptors are built once in the static block with their protobuf tags, and
 * encode passes each field's value to the context under its descriptor.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.LogEventDropped;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements Encoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        ProtobufImpl eventsDroppedCountTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> eventsDroppedCountProperties = new HashMap<>();
        eventsDroppedCountProperties.put(Protobuf.class, eventsDroppedCountTag);
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedCountProperties)));
        // The reason field takes tag 3, not 2, so 3 is its number in the encoded output, and
        // changing either tag changes the encoded layout.
        ProtobufImpl reasonTag = new ProtobufImpl(3);
        HashMap<Class<?>, Object> reasonProperties = new HashMap<>();
        reasonProperties.put(Protobuf.class, reasonTag);
        reasonDescriptor = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        // A value that is not a LogEventDropped, or a context that is not an ObjectEncoderContext,
        // makes these casts throw ClassCastException.
        LogEventDropped dropped = (LogEventDropped) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // Fields are added in tag order, eventsDroppedCount before reason.
        context.add(eventsDroppedCountDescriptor, dropped.eventsDroppedCount);
        context.add(reasonDescriptor, dropped.reason);
    }
}
