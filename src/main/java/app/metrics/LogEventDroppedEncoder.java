package app.metrics;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements b8.c_2 {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final b8.b_2 eventsDroppedCountDescriptor;
    public static final b8.b_2 reasonDescriptor;

    static {
        e8.a_2 eventsDroppedCountTag = new e8.a_2(1);
        HashMap<Class<?>, Object> eventsDroppedCountProperties = new HashMap<>();
        eventsDroppedCountProperties.put(e8.d_2.class, eventsDroppedCountTag);
        eventsDroppedCountDescriptor = new b8.b_2("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedCountProperties)));
        e8.a_2 reasonTag = new e8.a_2(3);
        HashMap<Class<?>, Object> reasonProperties = new HashMap<>();
        reasonProperties.put(e8.d_2.class, reasonTag);
        reasonDescriptor = new b8.b_2("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void a(Object value, Object encoderContext)
            throws IOException {
        d4.d_2 dropped = (d4.d_2) value;
        b8.d_2 context = (b8.d_2) encoderContext;
        context.f(eventsDroppedCountDescriptor, dropped.a);
        context.a(reasonDescriptor, dropped.b);
    }
}
