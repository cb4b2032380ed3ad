/*
 * Pairs an int value with a label string.
 */
package app.wearable.data;

public final class LabelHolder {
    public final int value;
    public final String label;

    public LabelHolder(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
