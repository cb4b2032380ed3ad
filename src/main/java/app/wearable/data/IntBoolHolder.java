/*
 * Pairs an int value with a boolean flag.
 */
package app.wearable.data;

public final class IntBoolHolder {
    public final int value;
    public final boolean flag;

    public IntBoolHolder(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
