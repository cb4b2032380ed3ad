/*
 * Holds two strings and a long time, each final and set only by the constructor.
 */
package app.wearable.data;

public final class TimedValueHolder {
    public final String first;
    public final String second;
    public final long time;

    public TimedValueHolder(String first, String second, long time) {
        this.first = first;
        this.second = second;
        this.time = time;
    }
}
