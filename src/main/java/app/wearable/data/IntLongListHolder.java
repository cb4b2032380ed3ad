/*
 * Holds an int value, a long time and a raw, untyped list of entries.
 */
package app.wearable.data;

import java.util.ArrayList;

public final class IntLongListHolder {
    public final int value;
    public final long time;
    public final ArrayList entries;

    public IntLongListHolder(int value, long time, ArrayList entries) {
        this.value = value;
        this.time = time;
        this.entries = entries;
    }
}
