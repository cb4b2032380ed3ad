/*
 * Exposes a shared encoder whose encode call writes nothing and instead throws the exception that
 * ErrorFactory.create builds from the given value.
 */
package app.metrics;

import encoders.Encoder;
import encoders.FieldDescriptor;
import errors.ErrorFactory;

public final class ClientMetricsEncoder implements Encoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        throw ErrorFactory.create(value);
    }
}
