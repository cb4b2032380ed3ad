package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogSourceMetricsEncoder implements b8.c_2 {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    public static final b8.b_2 logSourceDescriptor;
    public static final b8.b_2 logEventDroppedDescriptor;

    static {
        e8.a_2 logSourceTag = new e8.a_2(1);
        HashMap<Class<?>, Object> logSourceProperties = new HashMap<>();
        logSourceProperties.put(e8.d_2.class, logSourceTag);
        logSourceDescriptor = new b8.b_2("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)));
        e8.a_2 logEventDroppedTag = new e8.a_2(2);
        HashMap<Class<?>, Object> logEventDroppedProperties = new HashMap<>();
        logEventDroppedProperties.put(e8.d_2.class, logEventDroppedTag);
        logEventDroppedDescriptor = new b8.b_2("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.e_2 metrics = (d4.e_2) value;
        b8.d_2 context = (b8.d_2) encoderContext;
        context.a(logSourceDescriptor, metrics.a);
        context.a(logEventDroppedDescriptor, metrics.b);
    }
}
