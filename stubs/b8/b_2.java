// Stand-in for the encoders library's field descriptor: a field name and its annotation properties.
package b8;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
    /** The field name. */
    public final String a;
    /** Properties keyed by annotation type. */
    public final Map<Class<?>, Object> b;

    public b_2(String name, Map<Class<?>, Object> properties) {
        this.a = name;
        this.b = properties;
    }

    /** A descriptor with no properties. */
    public static b_2 a(String name) {
        return new b_2(name, Collections.emptyMap());
    }
}
