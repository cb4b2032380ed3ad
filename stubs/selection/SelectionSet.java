// Stands in for AndroidX Selection's Selection: the keys (here stable item ids) that are selected.
package selection;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionSet {
    public final Set<Long> ids = new LinkedHashSet<>();
}
