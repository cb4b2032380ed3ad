/*
 * Encodes a ClientMetrics value into an ObjectEncoderContext as four fields, window,
 * logSourceMetrics, globalMetrics and appNamespace, with protobuf tags 1 to 4. The static block
 * builds one descriptor per field, and each descriptor holds its tag in an unmodifiable property
 * map keyed by the Protobuf class. encode casts its arguments and adds the fields in tag order.
 * The field values are handed to the context as they are, and this class does no further work on
 * them.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;
import encodersproto.Protobuf;
import encodersproto.ProtobufImpl;
import transport.ClientMetrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class WindowMetricsEncoder implements Encoder {
    public static final WindowMetricsEncoder INSTANCE = new WindowMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    static {
        // The tags must stay distinct across the four descriptors, since each tag identifies its
        // field in the encoded output.
        ProtobufImpl windowTag = new ProtobufImpl(1);
        HashMap<Class<?>, Object> windowProperties = new HashMap<>();
        windowProperties.put(Protobuf.class, windowTag);
        windowDescriptor = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
        ProtobufImpl logSourceMetricsTag = new ProtobufImpl(2);
        HashMap<Class<?>, Object> logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(Protobuf.class, logSourceMetricsTag);
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
        ProtobufImpl globalMetricsTag = new ProtobufImpl(3);
        HashMap<Class<?>, Object> globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(Protobuf.class, globalMetricsTag);
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
        ProtobufImpl appNamespaceTag = new ProtobufImpl(4);
        HashMap<Class<?>, Object> appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(Protobuf.class, appNamespaceTag);
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
    }

    @Override
    public final void encode(Object value, Object encoderContext)
            throws IOException {
        // A value that is not a ClientMetrics, or a context that is not an ObjectEncoderContext,
        // makes these casts throw ClassCastException.
        ClientMetrics metrics = (ClientMetrics) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        context.add(windowDescriptor, metrics.window);
        context.add(logSourceMetricsDescriptor, metrics.logSourceMetrics);
        context.add(globalMetricsDescriptor, metrics.globalMetrics);
        context.add(appNamespaceDescriptor, metrics.appNamespace);
    }
}
