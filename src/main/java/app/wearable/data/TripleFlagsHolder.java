/*
 * Holds an int value and two boolean flags, each final and set only by the constructor.
 */
package app.wearable.data;

public final class TripleFlagsHolder {
    public final int value;
    public final boolean first;
    public final boolean second;

    public TripleFlagsHolder(int value, boolean first, boolean second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
