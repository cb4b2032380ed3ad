/*
 * Holds a byte array with two ints; the array is kept as passed, not copied.
 */
package app.wearable.data;

public final class ByteRangeHolder {
    public final byte[] data;
    public final int first;
    public final int second;

    public ByteRangeHolder(byte[] data, int first, int second) {
        this.data = data;
        this.first = first;
        this.second = second;
    }
}
