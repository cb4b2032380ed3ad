/*
 * Holds a single final int value.
 */
package app.wearable.data;

public final class DefaultIntHolder {
    public final int value;

    public DefaultIntHolder(int value) {
        this.value = value;
    }
}
