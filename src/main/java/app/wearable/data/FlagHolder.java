/*
 * Holds a single final int value.
 */
package app.wearable.data;

public final class FlagHolder {
    public final int value;

    public FlagHolder(int value) {
        this.value = value;
    }
}
