/*
 * A serializer that also exposes serializers for its type parameters.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public interface TypeParameterSerializerProvider extends KSerializer {
    KSerializer[] getParameterSerializers();
}
