/*
 * Pairs an int value with a name string.
 */
package app.wearable.data;

public final class NamedIntHolder {
    public final int value;
    public final String name;

    public NamedIntHolder(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
