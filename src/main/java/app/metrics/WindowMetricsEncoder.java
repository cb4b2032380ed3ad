package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class WindowMetricsEncoder implements b8.c_2 {
    public static final WindowMetricsEncoder INSTANCE = new WindowMetricsEncoder();
    public static final b8.b_2 windowDescriptor;
    public static final b8.b_2 logSourceMetricsDescriptor;
    public static final b8.b_2 globalMetricsDescriptor;
    public static final b8.b_2 appNamespaceDescriptor;

    static {
        e8.a_2 windowTag = new e8.a_2(1);
        HashMap<Class<?>, Object> windowProperties = new HashMap<>();
        windowProperties.put(e8.d_2.class, windowTag);
        windowDescriptor = new b8.b_2("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
        e8.a_2 logSourceMetricsTag = new e8.a_2(2);
        HashMap<Class<?>, Object> logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(e8.d_2.class, logSourceMetricsTag);
        logSourceMetricsDescriptor = new b8.b_2("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
        e8.a_2 globalMetricsTag = new e8.a_2(3);
        HashMap<Class<?>, Object> globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(e8.d_2.class, globalMetricsTag);
        globalMetricsDescriptor = new b8.b_2("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
        e8.a_2 appNamespaceTag = new e8.a_2(4);
        HashMap<Class<?>, Object> appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(e8.d_2.class, appNamespaceTag);
        appNamespaceDescriptor = new b8.b_2("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.a_2 metrics = (d4.a_2) value;
        b8.d_2 context = (b8.d_2) encoderContext;
        context.a(windowDescriptor, metrics.a);
        context.a(logSourceMetricsDescriptor, metrics.b);
        context.a(globalMetricsDescriptor, metrics.c);
        context.a(appNamespaceDescriptor, metrics.d);
    }
}
