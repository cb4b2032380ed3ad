package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeWindowMetricsEncoder implements b8.c_2 {
    public static final TimeWindowMetricsEncoder INSTANCE = new TimeWindowMetricsEncoder();
    public static final b8.b_2 startMsDescriptor;
    public static final b8.b_2 endMsDescriptor;

    static {
        e8.a_2 startMsTag = new e8.a_2(1);
        HashMap<Class<?>, Object> startMsProperties = new HashMap<>();
        startMsProperties.put(e8.d_2.class, startMsTag);
        startMsDescriptor = new b8.b_2("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)));
        e8.a_2 endMsTag = new e8.a_2(2);
        HashMap<Class<?>, Object> endMsProperties = new HashMap<>();
        endMsProperties.put(e8.d_2.class, endMsTag);
        endMsDescriptor = new b8.b_2("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.g_2 window = (d4.g_2) value;
        b8.d_2 context = (b8.d_2) encoderContext;
        context.f(startMsDescriptor, window.a);
        context.f(endMsDescriptor, window.b);
    }
}
