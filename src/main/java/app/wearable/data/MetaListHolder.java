/*
 * Pairs an int value with a raw, untyped list of nodes.
 */
package app.wearable.data;

import java.util.ArrayList;

public final class MetaListHolder {
    public final int value;
    public final ArrayList nodes;

    public MetaListHolder(int value, ArrayList nodes) {
        this.value = value;
        this.nodes = nodes;
    }
}
