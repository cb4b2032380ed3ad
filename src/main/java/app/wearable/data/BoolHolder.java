/*
 * Pairs an int value with a boolean flag.
 */
package app.wearable.data;

public final class BoolHolder {
    public final int value;
    public final boolean flag;

    public BoolHolder(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
