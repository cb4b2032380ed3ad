/*
 * Lets an implementer report, as an untyped Set, the types it refers to.
 */
package app.serial;

import java.util.Set;

public interface ReferencedTypeProvider {
    Set getReferencedTypes();
}
