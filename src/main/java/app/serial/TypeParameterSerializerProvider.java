package app.serial;

import serialization.ValueSerializer;

/**
 * Serializer for a generic type, exposing one serializer per type parameter.
 */
public interface TypeParameterSerializerProvider extends ValueSerializer {
    ValueSerializer[] getParameterSerializers();
}
