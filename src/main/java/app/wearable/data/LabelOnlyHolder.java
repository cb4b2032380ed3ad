/*
 * Holds a single final label string.
 */
package app.wearable.data;

public final class LabelOnlyHolder {
    public final String label;

    public LabelOnlyHolder(String label) {
        this.label = label;
    }
}
