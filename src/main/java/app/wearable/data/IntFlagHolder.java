/*
 * Pairs an int value with a boolean flag, the same shape as IntBoolHolder.
 */
package app.wearable.data;

public final class IntFlagHolder {
    public final int value;
    public final boolean flag;

    public IntFlagHolder(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
