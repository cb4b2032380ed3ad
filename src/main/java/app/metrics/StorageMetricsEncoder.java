package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements b8.c_2 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final b8.b_2 storageMetricsDescriptor;

    static {
        e8.a_2 storageMetricsTag = new e8.a_2(1);
        HashMap<Class<?>, Object> storageMetricsProperties = new HashMap<>();
        storageMetricsProperties.put(e8.d_2.class, storageMetricsTag);
        storageMetricsDescriptor = new b8.b_2("storageMetrics", Collections.unmodifiableMap(new HashMap<>(storageMetricsProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.b_2 metrics = (d4.b_2) value;
        ((b8.d_2) encoderContext).a(storageMetricsDescriptor, metrics.a);
    }
}
