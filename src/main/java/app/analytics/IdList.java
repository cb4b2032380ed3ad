/*
 * Holds a raw, untyped list of destination ids, which the of factory builds from destinations in
 * argument order.
 */
package app.analytics;

import java.util.ArrayList;

public final class IdList {
    public final ArrayList ids;

    public IdList(ArrayList ids) {
        this.ids = ids;
    }

    /**
     * A call with no arguments gives an empty list, and a null destination throws
     * NullPointerException when its id is read.
     */
    public static IdList of(Destination... destinations) {
        ArrayList ids = new ArrayList();
        for (Destination destination : destinations) {
            ids.add(destination.id);
        }
        return new IdList(ids);
    }
}
