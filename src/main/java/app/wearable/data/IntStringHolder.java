/*
 * Pairs an int value with a text string.
 */
package app.wearable.data;

public final class IntStringHolder {
    public final int value;
    public final String text;

    public IntStringHolder(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
