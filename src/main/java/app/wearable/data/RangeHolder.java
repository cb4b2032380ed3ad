/*
 * Holds a byte array with two ints, the same shape as ByteRangeHolder.
 */
package app.wearable.data;

public final class RangeHolder {
    public final byte[] data;
    public final int first;
    public final int second;

    public RangeHolder(byte[] data, int first, int second) {
        this.data = data;
        this.first = first;
        this.second = second;
    }
}
