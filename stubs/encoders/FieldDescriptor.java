// Stand-in for the encoders library's field descriptor: a field name and its annotation properties.
package encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    /** The field name. */
    public final String name;
    /** Properties keyed by annotation type. */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /** A descriptor with no properties. */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
