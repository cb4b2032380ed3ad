package app.metrics;

import errors.ErrorFactory;

public final class ClientMetricsEncoder implements b8.c_2 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        b8.b_2.a("clientMetrics");
    }

    @Override
    public final void a(Object value, Object encoderContext) {
        throw ErrorFactory.create(value);
    }
}
