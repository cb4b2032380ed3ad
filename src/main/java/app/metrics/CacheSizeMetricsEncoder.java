package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class CacheSizeMetricsEncoder implements b8.c_2 {
    public static final CacheSizeMetricsEncoder INSTANCE = new CacheSizeMetricsEncoder();
    public static final b8.b_2 currentCacheSizeBytesDescriptor;
    public static final b8.b_2 maxCacheSizeBytesDescriptor;

    static {
        e8.a_2 currentCacheSizeBytesTag = new e8.a_2(1);
        HashMap<Class<?>, Object> currentCacheSizeBytesProperties = new HashMap<>();
        currentCacheSizeBytesProperties.put(e8.d_2.class, currentCacheSizeBytesTag);
        currentCacheSizeBytesDescriptor = new b8.b_2("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentCacheSizeBytesProperties)));
        e8.a_2 maxCacheSizeBytesTag = new e8.a_2(2);
        HashMap<Class<?>, Object> maxCacheSizeBytesProperties = new HashMap<>();
        maxCacheSizeBytesProperties.put(e8.d_2.class, maxCacheSizeBytesTag);
        maxCacheSizeBytesDescriptor = new b8.b_2("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxCacheSizeBytesProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.f_2 metrics = (d4.f_2) value;
        b8.d_2 context = (b8.d_2) encoderContext;
        context.f(currentCacheSizeBytesDescriptor, metrics.a);
        context.f(maxCacheSizeBytesDescriptor, metrics.b);
    }
}
