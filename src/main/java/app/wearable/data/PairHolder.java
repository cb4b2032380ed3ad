/*
 * Holds two final ints.
 */
package app.wearable.data;

public final class PairHolder {
    public final int first;
    public final int second;

    public PairHolder(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
